/*
 * Long-press handler for ProgressViewHolder rows. It stores the row's adapter position in
 * contextMenuPosition and returns false, so the long press is not consumed and the view goes on to
 * its own long-click handling, such as a context menu.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final ProgressViewHolder holder;

    public NotificationLongClickListener(ItemAdapter itemAdapter, ProgressViewHolder progressViewHolder) {
        this.adapter = itemAdapter;
        this.holder = progressViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemAdapter itemAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        itemAdapter.contextMenuPosition = viewHolder.getAdapterPosition();
        return false;
    }
}
