/*
 * Drives the notifications screen inside MainActivity. open() stores the given notifications on a
 * worker thread, adds a NotificationsFragment with commitNow and waits for its loading view to
 * hide. row() forces a layout pass so the view holder for a position exists, and stored() reads
 * the table back on a worker thread. Tests check the empty text, newest-first order with unread
 * titles and dates, and delete with snackbar undo against both the list and the database.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.NotificationDao;
import app.testing.AppRule;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.data.models.Notification;

import databinding.ItemNotificationBinding;
import databinding.NotificationsBinding;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.BindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Set by open(), and each call builds a new activity.
     */
    private MainActivity activity;

    /**
     * Runs the work on a new single-thread executor and blocks for its result. A failure comes
     * back wrapped in an ExecutionException.
     */
    private static <T> T onIo(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Stores the notifications (oldest first here), opens the screen and waits for its load. */
    private NotificationsFragment open(Notification... stored) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationDao dao = AppDB.getInstance(activity).notificationDao();
        onIo(() -> {
            // Empties every table so that only the given rows exist. They are inserted one at a
            // time in argument order, oldest first in these tests.
            AppDB.getInstance(activity).clearAllTables();
            for (Notification n : stored) {
                dao.insert(n);
            }
            return null;
        });
        NotificationsFragment fragment = new NotificationsFragment();
        // commitNow attaches the fragment synchronously, so its binding exists before the wait
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        // The loading view hides once the load completes.
        AppRule.idleUntil(() -> ((NotificationsBinding) fragment.getBinding()).loading.getVisibility() == View.GONE);
        return fragment;
    }

    private static ItemNotificationBinding row(RecyclerView list, int position) {
        // Gives the list a fixed 480 × 2000 size and lays it out. Without a layout pass no view
        // holder is bound, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (ItemNotificationBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private List<Notification> stored() throws Exception {
        return onIo(() -> AppDB.getInstance(activity).notificationDao().getAll());
    }

    @Test
    public void openWithNoneShowsTheEmptyText() throws Exception {
        NotificationsBinding binding = (NotificationsBinding) open().getBinding();
        assertEquals(View.VISIBLE, binding.noNotifications.getVisibility());
        assertEquals(View.GONE, binding.notifications.getVisibility());
        assertTrue(AppRule.screenText(binding.getRoot()).contains(activity.getString(R.string.no_notifications_text)));
    }

    @Test
    public void openListsNewestFirstWithUnreadTitlesMarkedAndDates() throws Exception {
        // Stored old then new, but the list shows the newer one (1_700_000_000_000) first, so it
        // sorts by time descending. It wraps the unread title in notification_unread.
        NotificationsFragment fragment = open(new Notification(0, "Old", "read one", true, 1_600_000_000_000L),
                new Notification(0, "New", "unread one", false, 1_700_000_000_000L));
        NotificationsBinding binding = (NotificationsBinding) fragment.getBinding();
        assertEquals(View.GONE, binding.noNotifications.getVisibility());
        assertEquals(View.VISIBLE, binding.notifications.getVisibility());
        assertEquals(2, binding.notifications.getAdapter().getItemCount());

        ItemNotificationBinding first = row(binding.notifications, 0);
        assertEquals(activity.getString(R.string.notification_unread, "New"), first.title.getText().toString());
        assertEquals("unread one", first.body.getText().toString());
        // Dates use the default locale's medium date with a short time.
        String date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(1_700_000_000_000L));
        assertEquals(date, first.date.getText().toString());
        ItemNotificationBinding second = row(binding.notifications, 1);
        // A read notification's title is shown unchanged.
        assertEquals("Old", second.title.getText().toString());
        assertEquals("read one", second.body.getText().toString());
    }

    @Test
    public void deleteRemovesTheRowAndUndoPutsItBack() throws Exception {
        // With times 1000, 2000 and 3000, the list shows A, B, C. B sits in the middle whether
        // getAll returns the rows ascending or descending.
        NotificationsFragment fragment = open(new Notification(0, "C", "c", true, 1000L),
                new Notification(0, "B", "b", true, 2000L), new Notification(0, "A", "a", true, 3000L));
        RecyclerView list = ((NotificationsBinding) fragment.getBinding()).notifications;
        long idOfB = stored().get(1).getId();

        // The row leaves the adapter at once, but the database delete happens later, so the test
        // waits for it.
        row(list, 1).deleteButton.performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        AppRule.idleUntil(() -> {
            try {
                return stored().size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        View content = activity.findViewById(android.R.id.content);
        String screen = AppRule.screenText(content);
        assertTrue(screen, screen.contains("[" + activity.getString(R.string.notification_deleted) + "]"));
        assertTrue(screen, screen.contains("[" + activity.getString(R.string.notification_undo) + "]"));

        // Undo puts B back at position 1, dismisses the bar and restores the row with its old id.
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("B", row(list, 1).title.getText().toString());
        assertNull(activity.findViewById(R.id.snackbar_action));
        AppRule.idleUntil(() -> {
            try {
                List<Notification> now = stored();
                return now.size() == 3 && now.get(1).getId() == idOfB;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Without undo the bar leaves on its own once its time (the long one, as accessibility gives it) is over.
        row(list, 0).deleteButton.performClick();
        // The bar is up right after the second delete.
        assertFalse(activity.findViewById(R.id.snackbar_text) == null);
        // 2800 ms passes the long duration, so the bar removes itself. The deletion of A stands,
        // which leaves B first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertNull(activity.findViewById(R.id.snackbar_text));
        assertEquals("B", row(list, 0).title.getText().toString());
    }
}
