// Stand-in for Google ads' ad formats.
package adrequest;

public enum AdKind {
    BANNER
}
