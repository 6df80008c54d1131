// Stand-in for Google's datatransport log tags.
package logtags;

public final class LogTags {
    public static String tag(String name) { return "TRuntime." + name; }
}
