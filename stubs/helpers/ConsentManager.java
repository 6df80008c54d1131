// Stand-in for the consent helper over Google's User Messaging Platform (not served): there is no
// consent form here; it keeps whether consent was gathered and how often it was reset.
package helpers;

import android.app.Activity;
import android.content.Context;

public final class ConsentManager {
    private static ConsentManager instance;
    public boolean gathered;
    public int resets;

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** Forgets the consent, then runs onReset. */
    public static void resetConsent(Context context, Runnable onReset) {
        ConsentManager manager = getInstance(context);
        manager.gathered = false;
        manager.resets++;
        onReset.run();
    }

    public void gatherConsent(Activity activity) {
        gathered = true;
    }
}
