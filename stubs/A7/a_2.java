// Stand-in name: A7.a_2 is a minified spelling of the hidden-string lookup (StringDecryptor).
package A7;

import app.strings.StringDecryptor;

public final class a_2 {
    public static String a(long id) { return StringDecryptor.decrypt(id); }
}
