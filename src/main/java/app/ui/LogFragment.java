/*
 * Builds a selectable text view inside a scroll view so long logs can scroll. The text is the
 * string form of the serializable argument stored under a key decoded at runtime.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import app.strings.StringDecryptor;

/** Shows the connection's information (the service's log) passed in its arguments. */
public final class LogFragment extends Fragment {
    public TextView logText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments, while a missing entry gives
        // empty text.
        Serializable info = requireArguments().getSerializable(StringDecryptor.decode(-7819097532572693673L));
        logText = new TextView(requireContext());
        logText.setTextIsSelectable(true);
        logText.setText(info != null ? info.toString() : "");
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(logText);
        return scroll;
    }
}
