/*
 * Builds its binding from the inflated servers layout. On view creation it wires the list to the
 * lazily made adapter, sets the back and refresh buttons, and starts a job on the IO dispatcher,
 * tied to the view's lifecycle, that reads the stored servers. Server lists reach the adapter
 * through showServers, which switches back into the view's lifecycle scope. The context menu reads
 * the row the adapter recorded, and the resume and pause callbacks keep App.serverListShown true
 * only while the screen is in front.
 */
package app.ui;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.App;
import app.base.BaseBindingFragment;
import app.binding.ViewBinder;
import app.db.ServerDao;
import app.strings.StringDecryptor;
import app.ui.adapters.ItemAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.models.Server;
import com.github.ybq.android.spinkit.SpinKitView;

import databinding.ServersBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * The servers screen: the stored servers (LoadServersJob) under the automatic one, a refresh from
 * the API (FragmentClickListener 1, UpdateServersJob), back (FragmentClickListener 0); a chosen row
 * goes back to the main screen (SelectionLambda 6), a row's menu opens its context menu.
 */
public final class ServersFragment extends BaseBindingFragment<MainActivity, ServersBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Decoded at runtime from a number and returned by getFragmentTag.
     */
    public final String tag = StringDecryptor.decrypt(-7819138029819327657L);
    /**
     * Each value is built on first use; callers cast the first to ItemAdapter and the second to
     * ServerDao.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new DependencyProvider(this, 0));
    private final Lazy serversDao = LazyKt.lazy(new DependencyProvider(this, 1));

    @Override
    public String getFragmentTag() {
        return tag;
    }

    @Override
    public int getTitleRes() {
        return R.string.servers_title;
    }

    @Override
    public ViewBinder createBinding() {
        View root = requireActivity().getLayoutInflater().inflate(R.layout.fragment_servers, null, false);
        // id always holds the view being looked up, so the exception names the first missing one.
        // E.g. a layout without refresh_servers fails with that resource name, and servers_list is
        // never searched.
        int id = R.id.servers_back;
        AppCompatImageButton back = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
        if (back != null) {
            id = R.id.loading_servers;
            SpinKitView loading = (SpinKitView) ViewBindings.findChildViewById(root, id);
            if (loading != null) {
                id = R.id.refresh_servers;
                AppCompatImageButton refresh = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
                if (refresh != null) {
                    id = R.id.servers_list;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (list != null) {
                        return new ServersBinding((ConstraintLayout) root, back, loading, refresh, list);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final ServerDao getServersDao() {
        return (ServerDao) serversDao.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = getBinding().serversList;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter((ItemAdapter) adapterLazy.getValue());
        // Registering the list routes its context menu requests to onCreateContextMenu below.
        registerForContextMenu(list);
        getBinding().back.setOnClickListener(new FragmentClickListener(this, 0));
        getBinding().refresh.setOnClickListener(new FragmentClickListener(this, 1));
        // Tied to the view's lifecycle scope, the load is cancelled when the view is destroyed. It
        // runs on the IO dispatcher so the database read stays off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadServersJob(this));
    }

    /** The list shows while the screen is resumed (App.serverListShown: premium mode redraws its rows). */
    @Override
    public void onResume() {
        super.onResume();
        App.serverListShown = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here, so the flag is set only between resume and pause.
        App.serverListShown = false;
    }

    /** Puts the servers in the list (UpdateServersContinuation), on the main thread. */
    public final void showServers(List<Server> servers) {
        // The launch adds no context, so it runs on the view lifecycle scope's main dispatcher and
        // can be called from the IO job.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateServersContinuation(this, servers, null));
    }

    /** The recorded row's menu: its server's name, and connect (the same as a click on the row). */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        ItemAdapter adapter = (ItemAdapter) adapterLazy.getValue();
        // The bounds check adds no menu when no row was recorded (position -1) or when the list
        // has shrunk since, e.g. after a refresh returned fewer servers.
        if (adapter.contextMenuPosition >= 0 && adapter.contextMenuPosition < adapter.items.size()) {
            menu.setHeaderTitle(((Server) adapter.items.get(adapter.contextMenuPosition)).getName());
            menu.add(0, R.id.server_connect, 0, R.string.server_connect);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        ItemAdapter adapter = (ItemAdapter) adapterLazy.getValue();
        // Other items, or a stale position, go to the default handling. Connect runs the same
        // callback as a row click and reports the item handled.
        if (item.getItemId() != R.id.server_connect || adapter.contextMenuPosition < 0 || adapter.contextMenuPosition >= adapter.items.size()) {
            return super.onContextItemSelected(item);
        }
        adapter.onItemClick.invoke(adapter.items.get(adapter.contextMenuPosition));
        return true;
    }
}
