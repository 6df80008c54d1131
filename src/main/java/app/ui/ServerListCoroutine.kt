package app.ui

import api.ApiClient
import com.dzboot.ovpn.data.db.AppDB
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber

/**
 * The first load: downloads the server list, replaces the stored servers and marks the fragment
 * loaded, then LoadingDoneAction runs on the main thread. Any failure ends in LoadingFailedAction.
 */
class ServerListCoroutine(private val fragment: FirstLoadFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val context = fragment.requireContext()
            val response = ApiClient.getServers(context).awaitResponse()
            val servers = response.body()
            if (!response.isSuccessful || servers == null)
                throw Exception("Error while loading servers list")

            val dao = AppDB.getInstance(context).serverDao()
            dao.deleteAll()
            dao.insertAll(servers)
            fragment.loaded = true
            withContext(Dispatchers.Main, LoadingDoneAction(fragment, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            Timber.e(e, "first load error")
            withContext(Dispatchers.Main, LoadingFailedAction(fragment, null) as suspend CoroutineScope.() -> Any?)
        }
    }

}
