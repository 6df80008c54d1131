// Stand-in for the measurement SDK's component base: the service it belongs to.
package analytics;

public class AnalyticsHost {
    public final Object service;

    public AnalyticsHost(Object service) {
        this.service = service;
    }
}
