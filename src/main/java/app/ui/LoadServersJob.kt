/*
 * Reads every server from the fragment's serversDao in the caller's context, then switches to the
 * main dispatcher to pass the list to showServers.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoadServersJob(private val fragment: ServersFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Called from viewLifecycleOwner")

        // Servers sorted by their `order` column
        val list = fragment.serversDao.getAll()

        withContext(Dispatchers.Main) {
            fragment.showServers(list)
        }
    }

}
