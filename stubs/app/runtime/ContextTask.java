// Stand-in for the profile installer's delayed write (an R8-merged lambda): there is no ART profile to write under Robolectric, so a run only counts itself.
package app.runtime;

import android.content.Context;

public final class ContextTask implements Runnable {
    public static volatile int runs;
    public final Context context;
    public final int type;

    public ContextTask(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void run() { runs++; }
}
