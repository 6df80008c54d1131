// Stand-in for Play Core's review error-code tables: message and documentation anchor per code.
package H3;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap<Integer, String> a = new HashMap<>();
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store app is not installed or not the official version.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
