package app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BillingHolder;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.data.models.Server;

import databinding.ItemProgressBinding;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * The servers list's adapter (also read as ServersAdapter and ServerAdapter): one ProgressViewHolder
 * row per server, the automatic server first. A row click hands its server to onItemClick; the menu
 * button and a long click record the row in contextMenuPosition for the context menu.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ProgressViewHolder> {
    public final Context context;
    public final Function1 onItemClick;
    public final ArrayList items = new ArrayList();
    public int contextMenuPosition = -1;

    public ItemAdapter(Context context, Function1 onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressViewHolder holder = new ProgressViewHolder(this, parent);
        holder.itemView.setOnLongClickListener(new NotificationLongClickListener(this, holder));
        return holder;
    }

    /**
     * Flag, name, country and city; a premium server shows the PRO badge until the user is premium.
     * The automatic server shows no ping or users; another server shows its ping, or the spinner
     * while it has none.
     */
    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        Server server = (Server) items.get(position);
        ItemProgressBinding row = (ItemProgressBinding) holder.binding;
        row.flag.setImageDrawable(server.getFlagDrawable(context, ContextCompat.getDrawable(context, R.drawable.flag_placeholder)));
        row.name.setText(server.getName());
        row.location.setText(server.getLocationName(context));
        String city = server.getCity();
        row.city.setText(city);
        row.city.setVisibility(city == null || city.trim().isEmpty() ? 8 : 0);
        row.proBadge.setVisibility(!server.isFree() && !BillingHolder.INSTANCE.premium ? 0 : 8);
        boolean auto = server.isAuto();
        row.devices.setText(holder.getString(R.string.devices_format, server.getConnectedDevices()));
        row.devices.setVisibility(auto ? 8 : 0);
        row.ping.setText(holder.getString(R.string.ping_format, server.getPing()));
        row.ping.setVisibility(!auto && server.getPing() > 0 ? 0 : 8);
        row.pingProgress.setVisibility(!auto && server.getPing() <= 0 ? 0 : 8);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
