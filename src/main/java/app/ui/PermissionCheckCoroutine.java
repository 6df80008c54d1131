package app.ui;

import android.content.Context;

import app.strings.StringDecryptor;
import app.ui2.VpnConnectHelper;

/**
 * This coroutine has two states. Label 0 starts the permission check, and label 1 is the resume
 * after that check suspended.
 */
public final class PermissionCheckCoroutine extends L6.h_2 implements Q6.p_2 {
    public int label;
    public final MainFragment fragment;

    public PermissionCheckCoroutine(final MainFragment fragment, final J6.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final J6.e_2 e(Object obj, J6.e_2 completion) {
        return new PermissionCheckCoroutine(fragment, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((PermissionCheckCoroutine) e((a7.y_2) scope, (J6.e_2) completion)).n(F6.i_2.a);
    }

    @Override
    public final Object n(Object obj) {
        final K6.a_2 suspended = K6.a_2.COROUTINE_SUSPENDED;
        // Any label other than 0 or 1 is a state this coroutine never enters, so it throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecryptor.decrypt(-7819098602019550377L));
            }
            w5.d_2.F(obj);
            return F6.i_2.a;
        }
        w5.d_2.F(obj);
        final VpnConnectHelper vpnConnectHelper = VpnConnectHelper.settingsManager;
        Context requireContext = fragment.requireContext();
        x5.f_2.i(requireContext, StringDecryptor.decrypt(-7819098516120204457L));
        // The label is set before checkPermission is called, so a resume after suspension takes
        // the label 1 branch and finishes.
        label = 1;
        return vpnConnectHelper.checkPermission(requireContext, this) == suspended ? suspended : F6.i_2.a;
    }
}
