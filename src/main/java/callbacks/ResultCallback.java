package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;

import app.ui.MainFragment;
import timber.log.Timber;

/**
 * Result callbacks of the main screen: kind 3 hands the VPN consent answer to
 * onVpnPermissionResult, kind 0 receives the outcome of the in-app review request.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>, OnCompleteListener {
    public final int kind;
    public final MainFragment fragment;

    public ResultCallback(int kind, MainFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        fragment.onVpnPermissionResult(result.getResultCode());
    }

    @Override
    public void onComplete(a3.o_2 task) {
        if (task.isSuccessful()) {
            Timber.d("review requested");
        } else {
            Timber.e(task.getException());
        }
    }
}
