/*
 * Coroutine body that puts a new server list into ServersFragment's adapter and restores the
 * screen. It replaces the adapter items with the auto entry followed by the given servers and
 * notifies the adapter. When offline it also launches UpdateAdapterCoroutine on the main
 * dispatcher. It then shows the refresh control and the list and hides the loading view, undoing
 * what the refresh click in FragmentClickListener set. There are no suspension points, and since
 * it changes views it has to run on the main thread.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui.adapters.ItemAdapter;
import adapters.UpdateAdapterCoroutine;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.dzboot.ovpn.data.models.Server;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import databinding.ServersBinding;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import timber.log.Timber;
import network.Connectivity;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

public final class UpdateServersContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The servers to show, in the order they are added after the auto entry.
     */
    public final List servers;
    public final ServersFragment fragment;

    public UpdateServersContinuation(ServersFragment serversFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = serversFragment;
        this.servers = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateServersContinuation(this.fragment, this.servers, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh instance is built through create and its body runs directly; the scope argument
        // is not used otherwise.
        UpdateServersContinuation updateServersContinuation = (UpdateServersContinuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        updateServersContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Timber.Tree logger = Timber.asTree();
        logger.d("Updating servers");
        int defaultIndex = ServersFragment.DEFAULT_INDEX;
        ServersFragment fragment = this.fragment;
        ItemAdapter serversAdapter = (ItemAdapter) fragment.adapterLazy.getValue();
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        serversAdapter.getClass();
        List list = this.servers;
        Intrinsics.checkNotNullParameter(list, "servers");
        // The adapter's own list is changed in place and then fully refreshed with
        // notifyDataSetChanged, since its whole content is replaced.
        ArrayList arrayList = serversAdapter.items;
        arrayList.clear();
        // Index 0 always holds Server.Companion.auto(), so adapter positions are one ahead of the
        // server list. Example: [A, B] becomes [auto, A, B], and an empty list leaves just [auto].
        arrayList.add(0, Server.Companion.auto());
        arrayList.addAll(list);
        serversAdapter.notifyDataSetChanged();
        // Runs only when Connectivity.isOnline() returns false.
        if (!Connectivity.isOnline()) {
            // The scope is built from Dispatchers.Main alone, so this launch is not tied to the
            // fragment's lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAdapterCoroutine(list, serversAdapter, requireContext, null));
        }
        logger.d("set servers done");
        // Reverses the refresh click: refresh and list visible, loading view gone.
        View refresh = ((ServersBinding) fragment.getBinding()).refresh;
        Intrinsics.checkNotNullExpressionValue(refresh, "refresh");
        refresh.setVisibility(View.VISIBLE);
        View serversList = ((ServersBinding) fragment.getBinding()).serversList;
        Intrinsics.checkNotNullExpressionValue(serversList, "serversList");
        serversList.setVisibility(View.VISIBLE);
        View loadingServers = ((ServersBinding) fragment.getBinding()).loadingServers;
        Intrinsics.checkNotNullExpressionValue(loadingServers, "loadingServers");
        loadingServers.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
