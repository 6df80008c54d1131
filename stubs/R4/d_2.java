// Stand-in for Firebase's FirebaseInstallationsApi (not served).
package R4;

public interface d_2 {
    /** getId(): a task that completes with the installation id. */
    a3.o_2 d();
}
