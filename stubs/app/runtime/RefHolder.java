// Stand-in for a holder class that R8 merged (kind, value): the open helper keeps its opened
// database in it.
package app.runtime;

public final class RefHolder {
    public final int kind;
    public Object value;

    public RefHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
