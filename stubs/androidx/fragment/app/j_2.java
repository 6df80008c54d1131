// Stand-in for AndroidX fragment's transition info (package-private in the served build).
package androidx.fragment.app;

public class j_2 extends i_2 {
}
