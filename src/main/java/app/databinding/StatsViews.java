package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ViewBinder;

/**
 * Binding of the main screen's statistics card: the pro badge, the received and sent totals, the
 * IP address and the number of devices.
 */
public final class StatsViews implements ViewBinder {
    public final CardView root;
    public final TextView proBadge;
    public final CardView card;
    public final TextView bytesInText;
    public final TextView bytesOutText;
    public final TextView ipText;
    public final TextView devicesText;

    public StatsViews(CardView root, TextView proBadge, CardView card, TextView bytesInText, TextView bytesOutText, TextView ipText, TextView devicesText) {
        this.root = root;
        this.proBadge = proBadge;
        this.card = card;
        this.bytesInText = bytesInText;
        this.bytesOutText = bytesOutText;
        this.ipText = ipText;
        this.devicesText = devicesText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
