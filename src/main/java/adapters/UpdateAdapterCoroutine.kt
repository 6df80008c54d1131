package adapters

import android.content.Context
import app.ui.adapters.ItemAdapter
import app.ui.adapters.NotifyItemChangedContinuation
import com.dzboot.ovpn.data.models.Server
import java.io.IOException
import java.net.InetAddress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Measures each listed server's ping from here (while the VPN is off, so not through the tunnel)
 * and refreshes its row (the automatic server, row 0, comes first: the list's server i is row i + 1).
 * A server that cannot be reached keeps the ping the API gave.
 */
class UpdateAdapterCoroutine(private val servers: List<Server>, private val adapter: ItemAdapter, context: Context, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        servers.forEachIndexed { index, server ->
            val ping = withContext(Dispatchers.IO) { measure(server.ip) }
            if (ping > 0) {
                server.setPing(ping)
                withContext(Dispatchers.Main, NotifyItemChangedContinuation(adapter, index + 1, null) as suspend CoroutineScope.() -> Any?)
            }
        }
    }

    /** The round trip to the host in milliseconds (at least 1), or 0 when it is not reachable. */
    private fun measure(host: String?): Int = try {
        val start = System.nanoTime()
        if (host != null && InetAddress.getByName(host).isReachable(TIMEOUT)) ((System.nanoTime() - start) / 1_000_000).toInt().coerceAtLeast(1) else 0
    } catch (e: IOException) {
        0
    }

    companion object {
        const val TIMEOUT = 1000
    }
}
