/*
 * Holds the property values captured for one view, together with the transitions that captured
 * them. Two instances are equal when they refer to the same view object and hold equal value maps.
 */
package app.transition;

import android.view.View;

import strings.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {

    /**
     * Raw map of captured values, filled by whichever transitions capture this view.
     */
    public final HashMap values;
    /**
     * TransitionSet's capture methods add each child that captured values for this view.
     */
    public final ArrayList targetedTransitions;
    public final View view;

    public TransitionValues(View view) {
        this.values = new HashMap();
        this.targetedTransitions = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues tv = (TransitionValues) obj;
            // The view is compared by identity, and targetedTransitions takes no part in equality
            // or hashing.
            if (view == tv.view) {
                if (values.equals(tv.values)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal instances hash alike.
        return (view.hashCode() * 31) + values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringHelper.concat("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ");
        String s = builder.append(view).append("\n").toString();
        s = com.google.android.material.datepicker.f_2.j(s, "    values:");
        // Appends one indented "key: value" line for each map entry, in the map's iteration order.
        for (Object key : this.values.keySet()) {
            s = new StringBuilder().append(s).append("    ").append(key).append(": ").append(this.values.get(key)).append("\n").toString();
        }

        return s;
    }
}
