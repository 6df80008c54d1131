// Stand-in for AndroidX fragment's special-effect info (package-private in the served build): completing it marks the effect done.
package androidx.fragment.app;

public class i_2 {
    public boolean completed;

    public void a() { completed = true; }
}
