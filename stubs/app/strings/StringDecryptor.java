// Stand-in for the app's hidden-string lookup. The strings stay hidden: no text is decoded. Each
// number gives an opaque token, the same for the same number, so a key written and read through
// the same number meets.
package app.strings;

public final class StringDecryptor {
    public static String decrypt(long id) {
        return "#" + Long.toString(id, 36);
    }

    public static String decode(long id) {
        return decrypt(id);
    }
}
