// Stand-in name: M7.b_2 is a minified spelling of Timber's Tree; each member hands on to Timber.
package M7;

import timber.log.Timber;

public final class b_2 {
    public void a(String message) { Timber.d(message); }

    public void k(Throwable error) { Timber.e(error); }
}
