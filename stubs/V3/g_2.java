// Stand-in for FirebaseApp (Firebase is not served): the default app, handing out its components;
// the only one asked for is the installation-id service (R4.c_2).
package V3;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();
    private final R4.c_2 installations = new R4.c_2();

    /** FirebaseApp.getInstance(). */
    public static g_2 c() { return DEFAULT; }

    /** get(Class): the component of that type. */
    public Object b(Class<?> type) {
        if (type == R4.d_2.class) return installations;
        throw new IllegalArgumentException("no component " + type.getName());
    }
}
