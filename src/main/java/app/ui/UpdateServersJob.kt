/*
 * Downloads the server list through ApiClient, replaces the rows in the fragment's serversDao with
 * it, shows it on the main dispatcher and finally saves it to ServerCache. An unsuccessful
 * response or a null body is turned into an exception before anything is written. Every exception
 * is only logged.
 */
package app.ui

import api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import storage.ServerCache
import timber.log.Timber

class UpdateServersJob(private val fragment: ServersFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Call from refresh.onClick->viewLifecycleOwner")

        try {
            val response = ApiClient.getServers(fragment.requireContext()).awaitResponse()
            val servers = response.body()
            if (!response.isSuccessful || servers == null)
                throw Exception("Error while loading servers list")

            Timber.d("Updating servers in database. Size = " + servers.size)

            // Replace the stored servers with the downloaded ones
            fragment.serversDao.deleteAll()
            fragment.serversDao.insertAll(servers)

            withContext(Dispatchers.Main) {
                fragment.showServers(servers)
            }

            // The cache is written only after the screen update, so a failure here leaves the
            // database and screen already holding the new list.
            ServerCache.save(fragment.requireContext(), servers)
        } catch (e: Exception) {
            Timber.e(e, "updateServers error")
        }
    }

}
