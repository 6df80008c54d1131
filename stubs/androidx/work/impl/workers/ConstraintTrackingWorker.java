// Stand-in for WorkManager's ConstraintTrackingWorker (the files read its R8-renamed fields): its lock B, constraints-unmet flag C and result future D.
package androidx.work.impl.workers;

import workfutures.SettableResult;

public class ConstraintTrackingWorker {
    public final Object B = new Object();
    public volatile boolean C;
    public final SettableResult D = new SettableResult();
}
