// Stand-in for a generated provider built from two others: gives its kind and both values.
package callbacks;

import java.util.Arrays;
import javax.inject.Provider;

public final class PairProvider implements Provider {
    private final Provider first;
    private final Provider second;
    private final int kind;

    public PairProvider(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(kind, first.get(), second.get());
    }
}
