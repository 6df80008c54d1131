// Stand-in name: f7.o_2.a is a minified spelling of kotlinx.coroutines' main dispatcher.
package f7;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
