// Stand-in for Google's datatransport Priority.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
