package base;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;

/** A list row that keeps the binding of its layout; the row's view is the binding's root. */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinder binding;

    public BindingViewHolder(ViewBinder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
