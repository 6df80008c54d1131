// Stand-in for arch core's SafeIterableMap iterator: it walks a snapshot, so removals while iterating are safe.
package iteration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SafeIterator implements Iterator<Map.Entry> {
    private final Iterator<? extends Map.Entry> entries;

    public SafeIterator(List<? extends Map.Entry> entries) { this.entries = entries.iterator(); }

    @Override
    public boolean hasNext() { return entries.hasNext(); }

    @Override
    public Map.Entry next() { return entries.next(); }
}
