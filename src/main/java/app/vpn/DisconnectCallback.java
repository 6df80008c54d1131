/*
 * Connect-timeout timer whose length is VPNService.CONNECT_TIMEOUT: ticks do nothing, and expiry
 * marks the timeout, stops the service's job and disconnects.
 */
package app.vpn;

import kotlinx.coroutines.Job;

import app.timer.VpnTimer;

import com.dzboot.ovpn.services.VPNService;

public final class DisconnectCallback extends VpnTimer {
    public final VPNService service;

    public DisconnectCallback(final VPNService service) {
        this.service = service;
        this.duration = VPNService.CONNECT_TIMEOUT;
    }

    // When the timer runs out, cancel the running job and disconnect.
    @Override
    public final void onFinish() {
        VPNService service = this.service;
        // The flag is set before cancel and disconnect, so it already reads true while they run.
        service.timerFinished = true;
        Job job = service.job;
        if (job != null) {
            job.cancel(null);
        }
        service.disconnect();
    }

    @Override
    public final void onTick(long millis) {
    }
}
