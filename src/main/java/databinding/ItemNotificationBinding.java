/*
 * Holds the views of one notification card: the title, body and date texts and the delete button,
 * all under the card that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import app.binding.ViewBinder;

/** Binding of a notification card (0x7f0c0049). */
public final class ItemNotificationBinding implements ViewBinder {
    public final CardView root;
    public final TextView body;
    public final AppCompatImageButton deleteButton;
    public final TextView date;
    public final TextView title;

    public ItemNotificationBinding(CardView root, TextView body, AppCompatImageButton deleteButton, TextView date, TextView title) {
        this.root = root;
        this.body = body;
        this.deleteButton = deleteButton;
        this.date = date;
        this.title = title;
    }

    /**
     * The card itself is the root, so attaching it attaches every field held here.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
