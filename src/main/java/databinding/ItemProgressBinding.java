/*
 * Holds the views of one server row under its card: texts for the name, location, city, device
 * count and ping, the pro badge, the flag image, a menu button and the spinner beside the ping.
 * The constructor sets every field once, and getRoot returns the card.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.binding.ViewBinder;

import com.github.ybq.android.spinkit.SpinKitView;

/** Binding of a server row (0x7f0c004a): flag, name, country, city, users, ping with its spinner, menu. */
public final class ItemProgressBinding implements ViewBinder {
    public final CardView root;
    public final TextView proBadge;
    public final AppCompatImageView flag;
    public final AppCompatTextView location;
    public final TextView city;
    public final AppCompatImageButton menuButton;
    public final TextView ping;
    /**
     * Spinner paired with the ping text in the same row.
     */
    public final SpinKitView pingProgress;
    public final TextView devices;
    public final TextView name;

    public ItemProgressBinding(CardView root, TextView proBadge, AppCompatImageView flag, AppCompatTextView location, TextView city, AppCompatImageButton menuButton, TextView ping, SpinKitView pingProgress, TextView devices, TextView name) {
        this.root = root;
        this.proBadge = proBadge;
        this.flag = flag;
        this.location = location;
        this.city = city;
        this.menuButton = menuButton;
        this.ping = ping;
        this.pingProgress = pingProgress;
        this.devices = devices;
        this.name = name;
    }

    /**
     * Returns the card, the outermost view of the row.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
