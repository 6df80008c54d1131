package app.vpn;

import Q6.p_2;

import a7.y_2;

import android.widget.Toast;

import com.dzboot.ovpn.services.VPNService;

public final class ShowToastCoroutine extends L6.h_2 implements p_2 {
    public final VPNService service;

    public ShowToastCoroutine(final VPNService service, J6.e_2 completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final J6.e_2 e(Object value, J6.e_2 completion) {
        return new ShowToastCoroutine(service, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        // Each invocation runs on a fresh copy, so no state is shared between runs.
        ShowToastCoroutine coroutine = (ShowToastCoroutine) e((y_2) p1, (J6.e_2) p2);
        F6.i_2 unit = F6.i_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object p1) {
        w5.d_2.F(p1);
        // Duration 0 is Toast.LENGTH_SHORT. The text is a fixed string resource, shown with the
        // service as context.
        Toast.makeText(this.service, 2131886456, 0).show();
        return F6.i_2.a;
    }
}
