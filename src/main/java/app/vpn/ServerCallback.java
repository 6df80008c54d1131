/*
 * Retrofit callback that ends each report queued by ConnectTask, ServerIdLambda and
 * ServerNameLambda. It logs the outcome with Timber and, for failures that still matter, tells the
 * service. A connect report counts as failed when the response is not successful, or when the call
 * fails while ConnectionManager reports a running connection. A disconnect report counts as failed
 * only when the call itself fails while nothing is running.
 */
package app.vpn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import vpnstatus.ConnectionManager;
import app.strings.StringDecryptor;

import com.dzboot.ovpn.services.VPNService;

// Types 0 and 1 handle the connect reports, 2 and 3 the disconnect reports.
public final class ServerCallback implements Callback {
    /**
     * ConnectTask's immediate reports use 0 and 2, ServerNameLambda uses 1 and ServerIdLambda uses
     * 3.
     */
    public final int type;
    public final VPNService service;

    public ServerCallback(VPNService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        VPNService service = this.service;
        switch (type) {
            case 0:
                if (response.isSuccessful()) {
                    Timber.d(StringDecryptor.decrypt(-7819161935607297193L));
                    return;
                } else {
                    // The logged message ends with response.message() appended.
                    Timber.d(StringDecryptor.decrypt(-7819162017211675817L) + response.message());
                    // An error status counts as a failed connect report whatever the connection
                    // state, unlike the check in onFailure.
                    service.onConnectReportFailed();
                    return;
                }
            case 1:
                if (response.isSuccessful()) {
                    Timber.d(StringDecryptor.decrypt(-7819158336424703145L));
                    return;
                } else {
                    Timber.d(StringDecryptor.decrypt(-7819158418029081769L) + response.message());
                    service.onConnectReportFailed();
                    return;
                }
            // Disconnect responses are only logged, even when they carry an error status.
            case 2:
                Timber.d(StringDecryptor.decrypt(-7819158662842217641L));
                return;
            // Reached by type 3 and by any other value above 2.
            default:
                Timber.d(StringDecryptor.decrypt(-7819158937720124585L));
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int type = this.type;
        VPNService service = this.service;
        switch (type) {
            case 0:
                Timber.d(StringDecryptor.decrypt(-7819162124585858217L) + throwable.getMessage());
                // A failed connect call is acted on only while ConnectionManager still reports
                // running.
                if (ConnectionManager.isRunning()) {
                    service.onConnectReportFailed();
                    return;
                }
                return;
            case 1:
                Timber.d(StringDecryptor.decrypt(-7819158525403264169L) + throwable.getMessage());
                if (ConnectionManager.isRunning()) {
                    service.onConnectReportFailed();
                    return;
                }
                return;
            case 2:
                Timber.d(StringDecryptor.decrypt(-7819158787396269225L) + throwable.getMessage());
                // The disconnect check is the reverse: the failure is passed on only when nothing
                // is running.
                if (!ConnectionManager.isRunning()) {
                    service.onDisconnectReportFailed();
                    return;
                }
                return;
            default:
                Timber.d(StringDecryptor.decrypt(-7819159062274176169L) + throwable.getMessage());
                if (!ConnectionManager.isRunning()) {
                    service.onDisconnectReportFailed();
                    return;
                }
                return;
        }
    }
}
