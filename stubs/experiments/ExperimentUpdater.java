// Stand-in for Firebase in-app messaging's A/B testing helper: the registry it updates.
package experiments;

import abt.ExperimentRegistry;

public final class ExperimentUpdater {
    public final ExperimentRegistry registry;

    public ExperimentUpdater(ExperimentRegistry registry) { this.registry = registry; }
}
