// Stand-in for Firebase A/B testing's FirebaseABTesting: the active experiments; without analytics it refuses them.
package abt;

import com.google.firebase.abt.AbtException;

import java.util.ArrayList;
import java.util.List;

public final class ExperimentRegistry {
    public final boolean analyticsAvailable;
    public final List<ExperimentInfo> active = new ArrayList<>();

    public ExperimentRegistry(boolean analyticsAvailable) { this.analyticsAvailable = analyticsAvailable; }

    public void prepare() throws AbtException {
        if (!analyticsAvailable) throw new AbtException("analytics unavailable");
    }

    public void addExperiments(List experiments) { active.addAll(experiments); }
}
