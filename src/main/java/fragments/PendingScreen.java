package fragments;

import android.widget.FrameLayout;

import app.base.BaseBindingFragment;
import app.binding.ViewBinder;

import com.dzboot.ovpn.activities.MainActivity;

/**
 * TEMPORARY (issue 10's branch only): the drawer's screens are app.ui screens that other issues
 * join. Until they compile, each DrawerFragmentNNN here is an empty screen under the drawer's
 * name; at the merge the imports in ActivityWrapper point at the real screens and this package goes.
 */
public abstract class PendingScreen extends BaseBindingFragment<MainActivity, ViewBinder> {
    @Override
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public ViewBinder createBinding() {
        FrameLayout root = new FrameLayout(requireContext());
        return () -> root;
    }
}
