// Stand-in for Firebase performance's pending metric: a builder and its app state.
package perftransport;

import perfmetrics.AppState;

public final class PendingMetric {
    public final com.google.protobuf.A_2 builder;
    public final AppState appState;

    public PendingMetric(com.google.protobuf.A_2 builder, AppState appState) {
        this.builder = builder;
        this.appState = appState;
    }
}
