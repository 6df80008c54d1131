// Stand-in for Google's datatransport TransportContext: a backend and a priority.
package transport;

import priority.Priority;

public final class TransportContext {
    public final String backend;
    public final Priority priority;

    public TransportContext(String backend, Priority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public TransportContext withPriority(Priority priority) { return new TransportContext(backend, priority); }
}
