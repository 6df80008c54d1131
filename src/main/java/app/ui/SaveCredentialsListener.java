/*
 * Dialog click handler that reads the entered username and password and either stores them or
 * overwrites the stored pair with two decoded strings, depending on the remember checkbox. It then
 * restarts the service's connection timer and sends the entered credentials to the VPNService held
 * in serviceHolder. The credentials are sent whether or not they were saved.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.EditText;

import app.ui2.PrefsStore;
import app.strings.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;
import app.timer.VpnTimer;
import kotlin.jvm.internal.Ref;

import com.dzboot.ovpn.services.VPNService;

public final class SaveCredentialsListener implements DialogInterface.OnClickListener {
    public final EditText usernameField;
    public final EditText passwordField;
    public final CheckBox rememberCheck;
    /**
     * The holder is read only at click time, so its element can be set after this listener is
     * built.
     */
    public final Ref.ObjectRef serviceHolder;

    public SaveCredentialsListener(EditText editText, EditText editText2, CheckBox checkBox, Ref.ObjectRef holder) {
        this.usernameField = editText;
        this.passwordField = editText2;
        this.rememberCheck = checkBox;
        this.serviceHolder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(this.serviceHolder, StringDecryptor.decode(-7819098078033540265L));
        // Both texts are read once, and these same strings are the ones sent to the service below.
        String obj = this.usernameField.getText().toString();
        String obj2 = this.passwordField.getText().toString();
        // When unchecked, the stored pair is overwritten with two decoded strings instead of the
        // entered text.
        if (this.rememberCheck.isChecked()) {
            PrefsStore.INSTANCE.getClass();
            PrefsStore.saveStrings(obj, obj2);
        } else {
            PrefsStore.INSTANCE.getClass();
            PrefsStore.saveStrings(StringDecryptor.decode(-7819098146753017001L), StringDecryptor.decode(-7819098151047984297L));
        }
        // The holder's value must be a VPNService. The parameter checks fail on null before anything is
        // sent.
        VPNService vpnService = (VPNService) this.serviceHolder.element;
        int i3 = VPNService.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(vpnService, StringDecryptor.decode(-7819160724426519721L));
        Intrinsics.checkNotNullParameter(obj, StringDecryptor.decode(-7819160754491290793L));
        Intrinsics.checkNotNullParameter(obj2, StringDecryptor.decode(-7819160793145996457L));
        // Restarts the connection timer before the credentials are sent
        VpnTimer timer = vpnService.getConnectionTimer();
        // stopTime uses the elapsedRealtime clock, which is not affected by wall-clock changes.
        // For example, a current time of 10000 ms and a duration of 60000 give a stopTime of
        // 70000. cancelled is cleared and message 1 is posted to the timer's handler.
        timer.stopTime = SystemClock.elapsedRealtime() + timer.duration;
        timer.cancelled = false;
        Handler handler = timer.handler;
        handler.sendMessage(handler.obtainMessage(1));
        // Sent only after the timer is reset, using the entered values even when the stored pair
        // was overwritten.
        vpnService.sendCredentials(obj, obj2);
    }
}
