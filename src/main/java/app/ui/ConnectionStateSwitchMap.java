/*
 * Holds one slot per ConnectionState value for switches on that enum. Ordinals 1, 6, 11, 9 and 13
 * give cases 1 to 5, and every other ordinal keeps the default case 0.
 */
package app.ui;

import app.vpn.ConnectionState;

public abstract class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$app$vpn$ConnectionState;

    // Maps enum ordinals to switch case numbers.
    static {
        int[] map = new int[ConnectionState.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[13] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vpn$ConnectionState = map;
    }
}
