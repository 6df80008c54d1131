package strings;

/** String joining shared by the toString methods. */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
