/*
 * Binder that holds the VPNService it was created with in its final field.
 */
package app.vpn;

import android.os.Binder;

import com.dzboot.ovpn.services.VPNService;

public final class VpnBinder extends Binder {
    public final VPNService service;

    public VpnBinder(final  VPNService service) {
        this.service = service;
    }
}
