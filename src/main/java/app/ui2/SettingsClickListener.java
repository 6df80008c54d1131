/*
 * Dialog button listener that opens a system screen chosen by type: 0 opens the VPN settings, 1
 * defers to SystemSettings.open, and any other value opens this app's details page.
 */
package app.ui2;

import app.system.SystemSettings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

// Settings click listener.
public final class SettingsClickListener implements DialogInterface.OnClickListener
{
    public final int type;
    public final Context context;

    public SettingsClickListener(Context context, int type)
    {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        switch (this.type)
        {
            // Some devices have no activity for the VPN settings action; the exception is caught
            // and a short toast from a string resource is shown instead.
            case 0:
                try
                {
                    this.context.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(this.context, 2131886454, 0).show();
                }
                break;

            case 1:
                SystemSettings.open(this.context);
                break;

            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package: URI from the app's own package name, which tells
                // the details screen which app to show.
                intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
                this.context.startActivity(intent);
                break;
        }
    }
}
