// Stand-in for WorkManager's logger tags.
package workers;

public final class WorkerTags {
    public static final String TAG = "ConstraintTrkngWrkr";
}
