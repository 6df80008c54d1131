// Stand-in for a generated provider that maps its source's value (kind says which mapping): gives
// the kind and the source's value.
package di;

import java.util.Arrays;
import javax.inject.Provider;

public final class MappedProvider implements Provider {
    private final Provider source;
    private final int kind;

    public MappedProvider(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(kind, source.get());
    }
}
