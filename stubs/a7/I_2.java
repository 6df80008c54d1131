// Stand-in name: a7.I_2 is a minified spelling of kotlinx.coroutines' Dispatchers (a: Default, b: IO).
package a7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class I_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
