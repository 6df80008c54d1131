/*
 * Holds the suspended state of VpnConnectHelper.connect, with server, session, context, result and
 * label carried across its suspension points; resuming re-enters connect with this object.
 */
package app.ui2;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.vpn.ServiceServerPair;

import com.dzboot.ovpn.data.models.Server;

// Continuation wrapper for server flow.
public final class ConnectServerContinuation extends ContinuationImpl
{
    public Server server;
    public ServiceServerPair session;
    public Object result;
    public int label;
    public Context context;
    public final VpnConnectHelper owner;

    public ConnectServerContinuation(VpnConnectHelper owner, Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        this.result = o;
        // Setting the sign bit of label marks this continuation as resumed, the Kotlin coroutine
        // convention connect relies on to tell a resumption from a first call.
        this.label |= 0x80000000;
        return this.owner.connect(null, null, null, this);
    }
}
