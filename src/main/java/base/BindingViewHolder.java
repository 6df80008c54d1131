package base;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;

/**
 * A list row that keeps the binding of its view.
 */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinder binding;

    public BindingViewHolder(ViewBinder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** The string resource, formatted with the arguments. */
    public final String getString(int resId, Object... args) {
        return itemView.getContext().getString(resId, args);
    }
}
