// Stand-in for Play services' app set id client: its fallback request, used when the service
// cannot answer.
package appset;

public final class AppSetIdClient {
    public final Fallback fallback;

    public AppSetIdClient(Fallback fallback) {
        this.fallback = fallback;
    }

    public interface Fallback {
        a3.o_2 request();
    }
}
