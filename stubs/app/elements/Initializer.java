// Stand-in for a library's initializer (R8 merged it into the app): each gets one slot.
package app.elements;

public interface Initializer {
}
