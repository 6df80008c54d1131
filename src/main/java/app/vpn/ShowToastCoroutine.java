/*
 * Suspend body that shows one short toast from the service context. ServerSelectCoroutine runs it
 * with withContext on the main dispatcher when no server was found, because Android toasts are
 * shown from the main thread.
 */
package app.vpn;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

import com.dzboot.ovpn.services.VPNService;
import kotlin.ResultKt;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VPNService service;

    public ShowToastCoroutine(final VPNService service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowToastCoroutine(service, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a fresh instance and always returns Unit; the body never suspends, so
        // dropping invokeSuspend's result loses nothing.
        ShowToastCoroutine coroutine = (ShowToastCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        // The int overload of makeText takes a string resource id, and duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.service, 2131886456, 0).show();
        return Unit.INSTANCE;
    }
}
