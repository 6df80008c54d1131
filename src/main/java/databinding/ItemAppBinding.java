/*
 * Holds the views of one allowed-apps row, its switch and its icon, under the row's root layout,
 * and hands that root back through the ViewBinder contract.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBinder;

/** Binding of an allowed-apps row (0x7f0c0047). */
public final class ItemAppBinding implements ViewBinder {
    public final ConstraintLayout root;
    public final SwitchCompat appSwitch;
    public final ImageView appIcon;

    public ItemAppBinding(ConstraintLayout root, SwitchCompat appSwitch, ImageView appIcon) {
        this.root = root;
        this.appSwitch = appSwitch;
        this.appIcon = appIcon;
    }

    /**
     * Returns the row's root so the caller can attach or reuse the whole row.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
