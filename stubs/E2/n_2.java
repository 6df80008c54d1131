// Stand-in for Play Core's completion listener that drops a finished task source from its client.
package E2;

import com.google.android.gms.tasks.OnCompleteListener;

public final class n_2 implements OnCompleteListener {
    public final G3.i_2 client;
    public final Object source;

    public n_2(G3.i_2 client, Object source, int kind) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void onComplete(a3.o_2 task) {
        synchronized (client.f) { client.e.remove(source); }
    }
}
