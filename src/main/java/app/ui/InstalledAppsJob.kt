/*
 * Builds the list of installed packages that request the internet permission, sorts it with
 * ApplicationNameComparator and marks the ones found in the stored excluded set as inactive. It
 * then passes the list to ApplyApplicationsAction on the main dispatcher for the given
 * AllowedAppsFragment. The host activity supplies the PackageManager, so without a host the list
 * stays empty. The hand-off is skipped if the fragment has lost its activity or is no longer
 * added.
 */
package app.ui

import android.content.pm.PackageManager
import android.text.TextUtils
import com.dzboot.ovpn.activities.MainActivity
import com.dzboot.ovpn.data.models.Application
import app.ui2.PrefsStore as Prefs
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstalledAppsJob(private val fragment: AllowedAppsFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val e: MainActivity? = fragment.hostActivity as MainActivity?
        val packageManager = e?.packageManager
        val list = ArrayList<Application>()
        packageManager?.let {
            // GET_PERMISSIONS is what fills requestedPermissions on each PackageInfo; without it
            // that array is null and the check below would skip every package.
            val installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)

            for (packageInfo in installedPackages) {
                // The app itself is not listed
                if (packageInfo.packageName == "com.gulfvpntunner.vippro")
                    continue
                // A package that requests no permissions has a null array and is left out.
                packageInfo.requestedPermissions?.let {
                    for (str in it) {
                        if (TextUtils.equals(str, "android.permission.INTERNET")) {
                            val s = packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
                            val applicationIcon = packageManager.getApplicationIcon(packageInfo.applicationInfo!!)
                            list.add(
                                Application(
                                    s,
                                    packageInfo.packageName,
                                    applicationIcon
                                )
                            )
                            // Stopping at the first match adds a package at most once, even if the
                            // permission string repeats.
                            break
                        }
                    }
                }
            }

            val b = ApplicationNameComparator()
            if (list.size > 1) {
                Collections.sort(list, b)
            }

            // Excluded packages stay in the list with isActive set to false rather than being
            // removed.
            val excludedApps = Prefs.getExcludedApps()
            if (excludedApps.isNotEmpty()) {
                for (application in list) {
                    if (excludedApps.contains(application.packageName)) {
                        application.isActive = false
                    }
                }
            }
        }

        // Checked after the package scan because the fragment may have been detached meanwhile;
        // the built list is then dropped.
        if (fragment.hostActivity == null || !fragment.isAdded)
            return

        // ApplyApplicationsAction runs as a receiver lambda inside the main-dispatcher scope, so
        // its work on the fragment happens on the main thread.
        withContext(Dispatchers.Main) {
            (ApplyApplicationsAction(fragment, list, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }

}
