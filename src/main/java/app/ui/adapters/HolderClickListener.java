/*
 * Handles clicks for ProgressViewHolder rows, with the constructor picking the behaviour. The
 * (holder, adapter) form sets kind 0, which passes the clicked item to the adapter's onItemClick.
 * The (adapter, holder) form sets kind 1, which stores the row's position in contextMenuPosition
 * and opens the row's context menu.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final ProgressViewHolder holder;
    public final ItemAdapter adapter;

    public HolderClickListener(ProgressViewHolder progressViewHolder, ItemAdapter itemAdapter) {
        this.kind = 0;
        this.holder = progressViewHolder;
        this.adapter = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        ItemAdapter adapter = this.adapter;
        switch (kind) {
        case 0:
        {
            int adapterPosition = holder.getAdapterPosition();
            // Clicks on a holder that is no longer bound are dropped.
            if (adapterPosition < 0) {
                return;
            }
            Object object = adapter.items.get(adapterPosition);
            adapter.onItemClick.invoke(object);
        }
        break;
        default:
        {
            // Unlike kind 0, the position is stored without a negative check, and it is stored
            // before the menu is opened.
            adapter.contextMenuPosition = holder.getAdapterPosition();
            holder.itemView.showContextMenu();
        }
        break;
        }
    }

    public HolderClickListener(ItemAdapter itemAdapter, ProgressViewHolder progressViewHolder) {
        this.kind = 1;
        this.adapter = itemAdapter;
        this.holder = progressViewHolder;
    }
}
