// Stand-in for a library's slot (R8 merged it into the app) that an initializer fills.
package app.slots;

public final class Slot {
}
