// Stand-in for AndroidX's ProfileInstallerInitializer (the code only names it; its delayed write is app.runtime.ContextTask).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
