/*
 * Timer for an active session: each tick passes the ConnectionManager state and the remaining
 * millis to the service and redraws a listening MainFragment, and expiry disconnects the service.
 */
package app.vpn;

import app.databinding.StatsBinding;
import app.strings.StringDecryptor;
import app.timer.VpnTimer;
import app.ui.MainFragment;

import vpnstatus.ConnectionManager;

import com.dzboot.ovpn.services.VPNService;

import java.util.Locale;

public final class ConnectTimer extends VpnTimer {
    public final VPNService service;

    public ConnectTimer(VPNService service) {
        this.service = service;
    }

    @Override
    public final void onFinish() {
        this.service.disconnect();
    }

    // Updates the service, then the progress and the HH:MM:SS text of a shown fragment.
    @Override
    public final void onTick(long millis) {
        ConnectionState connectionState = ConnectionManager.state;
        VPNService service = this.service;
        service.onTimerTick(connectionState, millis);
        TimerListener timerListener = service.timerListener;
        if (timerListener != null) {
            // The cast requires the listener to be a MainFragment; any other type throws
            // ClassCastException.
            MainFragment connectFragment = (MainFragment) timerListener;
            StringDecryptor.decrypt(-7819097163205506217L);
            // millis is the time left, so elapsed is duration minus millis. With duration
            // 3,600,000 and millis 3,000,000, elapsed is 600,000 ms, progress is 16 after the int
            // cast, and the text reads 00:10:00. Hours are not wrapped, so 100 hours shows as 100.
            long totalMillis = this.duration, elapsedMillis = totalMillis - millis;
            // isAdded keeps a tick from touching the binding of a detached fragment.
            if (connectFragment.isAdded()) {
                ((StatsBinding) connectFragment.getBinding()).progressBar.setProgress((int) ((((float) elapsedMillis) / ((float) totalMillis)) * 100.0f));
                ((StatsBinding) connectFragment.getBinding()).connectedText.setText(connectFragment.getString(2131886602, new Object[]{String.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Long.valueOf((elapsedMillis / 1000) / 3600), Long.valueOf(((elapsedMillis / 1000) / 60) % 60), Long.valueOf((elapsedMillis / 1000) % 60)})}));
            }
        }
    }
}
