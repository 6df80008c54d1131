/*
 * Click handler for ServersFragment, chosen by action: 0 asks the host MainActivity to navigate,
 * and any other value starts a server refresh. The refresh branch shows the loading view, hides
 * the list and makes the refresh control invisible. It then launches UpdateServersJob on the IO
 * dispatcher in the view lifecycle scope, so the job is cancelled when the fragment's view is
 * destroyed. UpdateServersContinuation later restores these three views.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.dzboot.ovpn.activities.MainActivity;
import databinding.ServersBinding;
import timber.log.Timber;

public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final ServersFragment fragment;

    public FragmentClickListener(ServersFragment serversFragment, int i) {
        this.action = i;
        this.fragment = serversFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = ServersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // hostActivity can be null, and the click then does nothing.
                MainActivity mainActivity = (MainActivity) fragment.hostActivity;
                if (mainActivity != null) {
                    MainActivity.navigateTo$default(mainActivity, false, 3);
                }
                break;
            default:
                int i2 = ServersFragment.DEFAULT_INDEX;
                ServersFragment serversFragment = fragment;
                Intrinsics.checkNotNullParameter(serversFragment, "this$0");
                Timber.d("Update servers");
                View loadingServers = ((ServersBinding) serversFragment.getBinding()).loadingServers;
                Intrinsics.checkNotNullExpressionValue(loadingServers, "loadingServers");
                loadingServers.setVisibility(View.VISIBLE);
                View serversList = ((ServersBinding) serversFragment.getBinding()).serversList;
                Intrinsics.checkNotNullExpressionValue(serversList, "serversList");
                serversList.setVisibility(View.GONE);
                View refresh = ((ServersBinding) serversFragment.getBinding()).refresh;
                Intrinsics.checkNotNullExpressionValue(refresh, "refresh");
                // INVISIBLE rather than GONE keeps the control's space in the layout, so the
                // surrounding views do not shift while loading.
                refresh.setVisibility(View.INVISIBLE);
                LifecycleOwner viewLifecycleOwner = serversFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // Tied to the view lifecycle rather than the fragment lifecycle, and run on IO so
                // the UI thread is not blocked.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateServersJob(serversFragment));
                break;
        }
    }
}
