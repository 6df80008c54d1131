/*
 * Runs VpnConnectHelper's permission check for the fragment's context as a suspendable task that
 * yields unit. Label 0 starts the check and moves to label 1. Label 1 only surfaces a failure from
 * the check, or completes. Any other label throws IllegalStateException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;

import app.strings.StringDecryptor;
import app.ui2.VpnConnectHelper;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MainFragment fragment;

    public PermissionCheckCoroutine(final MainFragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PermissionCheckCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance from create starts at label 0, so each invoke runs the check once.
        return ((PermissionCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecryptor.decrypt(-7819098602019550377L));
            }
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        final VpnConnectHelper vpnConnectHelper = VpnConnectHelper.settingsManager;
        // requireContext throws when the fragment is not attached, so this coroutine must start
        // while it is attached.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, StringDecryptor.decrypt(-7819098516120204457L));
        // label is set to 1 before the call, so a resumption after a suspended check lands in the
        // label 1 branch instead of starting the check again.
        label = 1;
        return vpnConnectHelper.checkPermission(requireContext, this) == suspended ? suspended : Unit.INSTANCE;
    }
}
