// Stand-in name: M7.d_2.a is a minified spelling of Timber's Forest (the logging front), handing on to Timber.
package M7;

public final class d_2 {
    public static final b_2 a = new b_2();
}
