package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.databinding.FirstLoadBinding;
import app.ui.FirstLoadFragment;

import com.dzboot.ovpn.activities.MainActivity;

/**
 * Click listener shared by several screens, picked by `kind`. Kind 2 is the first-load button: it
 * opens the main activity once the servers are loaded, and starts a new load otherwise.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            FirstLoadFragment fragment = (FirstLoadFragment) target;
            if (fragment.loaded) {
                Activity activity = fragment.requireActivity();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                ((FirstLoadBinding) fragment.getBinding()).button.setEnabled(false);
                fragment.showLoading();
            }
        }
    }
}
