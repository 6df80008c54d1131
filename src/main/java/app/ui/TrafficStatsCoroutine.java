package app.ui;

import android.content.res.Resources;
import android.widget.TextView;

import app.databinding.StatsBinding;
import app.databinding.StatsViews;
import app.strings.StringDecryptor;
import app.util.ByteFormatter;

/**
 * Writes the byte counts given at construction into the stats views. e copies them, so each run
 * shows the values it was created with.
 */
public final class TrafficStatsCoroutine extends L6.h_2 implements Q6.p_2 {
    public final MainFragment fragment;
    public final long bytesIn;
    public final long bytesOut;

    public TrafficStatsCoroutine(final MainFragment fragment, final long bytesIn, final long bytesOut, final J6.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
    }

    @Override
    public final J6.e_2 e(Object obj, J6.e_2 completion) {
        return new TrafficStatsCoroutine(fragment, bytesIn, bytesOut, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        TrafficStatsCoroutine coroutine = (TrafficStatsCoroutine) e((a7.y_2) scope, (J6.e_2) completion);
        F6.i_2 unit = F6.i_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        w5.d_2.F(obj);
        int mode = MainFragment.DEFAULT_MODE;
        MainFragment fragment = this.fragment;
        final StatsViews statsViews = ((StatsBinding) fragment.getBinding()).stats;
        TextView textView = statsViews.bytesInText;
        Resources resources = fragment.getResources();
        x5.f_2.i(resources, StringDecryptor.decrypt(-7819095917664990377L));
        // Each count is formatted with ByteFormatter and passed as the single format argument of
        // its resource string.
        textView.setText(fragment.getString(2131886209, ByteFormatter.format(bytesIn, resources)));
        Resources resources2 = fragment.getResources();
        x5.f_2.i(resources2, StringDecryptor.decrypt(-7819095994974401705L));
        String text = fragment.getString(2131886210, ByteFormatter.format(bytesOut, resources2));
        TextView textView2 = statsViews.bytesOutText;
        textView2.setText(text);
        return F6.i_2.a;
    }
}
