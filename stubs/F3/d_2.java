// Stand-in for Play's in-app review manager as the app holds it (Play Core is not served): it wraps
// the review client below.
package F3;

public final class d_2 {
    public final f_2 a;

    public d_2(f_2 client) { this.a = client; }
}
