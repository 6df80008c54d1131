// Stand-in for AndroidX fragment's strict-mode policy (not in the served fragment 1.3.6).
package strictmode;

public final class ViolationPolicy {
    public static final ViolationPolicy LAX = new ViolationPolicy();
}
