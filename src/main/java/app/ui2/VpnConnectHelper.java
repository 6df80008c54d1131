package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Permissions the VPN connection needs besides the VPN consent: on Android 13 and later, the
 * notification permission for the connection's notification.
 */
public final class VpnConnectHelper {
    public static final VpnConnectHelper settingsManager = new VpnConnectHelper();
    public static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /** Asks for the notification permission when it is missing and an activity can ask. */
    public Object checkPermission(Context context, Continuation continuation) {
        if (Build.VERSION.SDK_INT >= 33 && context instanceof Activity
                && ContextCompat.checkSelfPermission(context, NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{NOTIFICATIONS}, 0);
        }
        return Unit.INSTANCE;
    }
}
