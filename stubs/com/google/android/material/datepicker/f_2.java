// Stands for the minified helper class com.google.android.material.datepicker.f_2 (R8 merged
// unrelated helpers into it): j joins two strings, u exits the scene a root's tag holds
// (androidx.transition's Scene, whose current-scene tag id the app shares).
package com.google.android.material.datepicker;

public final class f_2 {
    private f_2() {
    }

    public static String j(String first, String second) { return strings.StringHelper.concat(first, second).toString(); }

    public static void u(Object scene) { if (scene instanceof androidx.transition.Scene) ((androidx.transition.Scene) scene).exit(); }
}
