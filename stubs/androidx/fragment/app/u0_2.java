// Stand-in for AndroidX fragment's special-effects operation (package-private in the served build): named by its fragment.
package androidx.fragment.app;

public class u0_2 {
    public final String fragment;

    public u0_2(String fragment) { this.fragment = fragment; }

    @Override
    public String toString() { return "Operation {" + fragment + "}"; }
}
