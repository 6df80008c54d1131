/*
 * Checked-change handler with a mode fixed at construction. Mode 0 switches an EditText between
 * visible and masked password input as the box is toggled. Any other mode passes the event on to
 * the listener stored in the Chip's E field, if one is set.
 */
package app.ui;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Cast to EditText in mode 0 and to Chip otherwise, so the view must match the mode or the
     * cast throws ClassCastException.
     */
    public final TextView target;

    public PasswordVisibilityListener(TextView textView, int i) {
        this.mode = i;
        this.target = textView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        TextView textView = this.target;
        switch (i) {
            case 0:
                EditText editText = (EditText) textView;
                int i2 = MainFragment.DEFAULT_MODE;
                // 145 shows the password as plain text, 129 masks it
                editText.setInputType(z ? 145 : 129);
                return;
            default:
                Chip chip = (Chip) textView;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.E;
                // When no listener is stored, the event is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
