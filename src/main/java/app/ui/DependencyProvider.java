/*
 * Lazy factory for ServersFragment, selected by dependency: 0 builds an ItemAdapter from the
 * fragment's context and a SelectionLambda(6, fragment), and any other value returns the server
 * DAO from the AppDB instance. Both branches call requireContext, which throws if the fragment is
 * not attached to a context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.adapters.ItemAdapter;
import callbacks.SelectionLambda;
import kotlin.jvm.internal.Intrinsics;
import com.dzboot.ovpn.data.db.AppDB;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DependencyProvider extends Lambda implements Function0 {

    /**
     * Only 0 selects the adapter; every other value, including negatives, selects the DAO.
     */
    public final int dependency;
    public final ServersFragment fragment;

    public DependencyProvider(ServersFragment serversFragment, int i) {
        super(0);
        this.dependency = i;
        this.fragment = serversFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (dependency) {
            case 0:
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                return new ItemAdapter(requireContext, new SelectionLambda(6, fragment));
            default:
                AppDB.Companion holder = AppDB.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The database instance is obtained with the fragment's context and its serverDao
                // is returned directly.
                return holder.getInstance(context).serverDao();
        }
    }
}
