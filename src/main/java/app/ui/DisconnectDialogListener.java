/*
 * On any button of the dialog, this sets the global connection state to disconnected through
 * ConnectionManager, passing two decoded strings and a message resource.
 */
package app.ui;

import android.content.DialogInterface;

import app.strings.StringDecryptor;
import app.vpn.ConnectionState;
import vpnstatus.ConnectionManager;

public final class DisconnectDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainFragment.DEFAULT_MODE;
        ConnectionManager.setState(StringDecryptor.decode(-7819098155342951593L), StringDecryptor.decode(-7819098275602035881L), 2131886580, ConnectionState.LEVEL_DISCONNECTED);
    }
}
