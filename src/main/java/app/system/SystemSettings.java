package app.system;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

/** Opens the system's network settings, or says that no app can. */
public final class SystemSettings {
    public static void open(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, 2131886454, 0).show();
        }
    }
}
