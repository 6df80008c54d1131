// Stand-in for a generated provider built from three others: gives its kind and the three values.
package callbacks;

import java.util.Arrays;
import javax.inject.Provider;

public final class TripleProvider implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final int kind;

    public TripleProvider(Provider first, Provider second, Provider third, int kind, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(kind, first.get(), second.get(), third.get());
    }
}
