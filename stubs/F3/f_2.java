// Stand-in for Play's in-app review client (Play Core is not served). There is no Play Store app
// here, so its service client `a` is null and every review request fails, as the caller handles it.
package F3;

import android.content.Context;

public final class f_2 {
    public static final d1.a_2 c = new d1.a_2("ReviewService");
    public final G3.i_2 a;
    public final String b;

    public f_2(Context context) {
        this.a = null;
        this.b = context.getPackageName();
    }
}
