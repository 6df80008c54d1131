// Stand-in for AndroidX fragment's FragmentStrictMode (not in the served fragment 1.3.6): its default policy.
package strictmode;

public final class FragmentStrictMode {
    public static ViolationPolicy defaultPolicy = ViolationPolicy.LAX;
}
