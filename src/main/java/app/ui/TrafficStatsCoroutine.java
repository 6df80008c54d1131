/*
 * Shows the given inbound and outbound byte counts in the fragment's stats views. Each count is
 * turned into text by ByteFormatter using the fragment's resources, placed into a string resource,
 * and set on bytesInText or bytesOutText. There is no suspension point, so one invokeSuspend call
 * does all the work. Because it sets view text, it has to run on the main thread.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;
import android.widget.TextView;

import app.databinding.StatsBinding;
import app.databinding.StatsViews;
import app.strings.StringDecryptor;
import app.util.ByteFormatter;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrafficStatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    /**
     * Byte totals are fixed at construction, and create copies them unchanged into each new
     * instance.
     */
    public final long bytesIn;
    public final long bytesOut;

    public TrafficStatsCoroutine(final MainFragment fragment, final long bytesIn, final long bytesOut, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TrafficStatsCoroutine(fragment, bytesIn, bytesOut, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke discards invokeSuspend's return value and always returns unit.
        TrafficStatsCoroutine coroutine = (TrafficStatsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int mode = MainFragment.DEFAULT_MODE;
        MainFragment fragment = this.fragment;
        // getBinding() is cast to StatsBinding, which throws ClassCastException if the fragment's
        // binding is any other type.
        final StatsViews statsViews = ((StatsBinding) fragment.getBinding()).stats;
        TextView textView = statsViews.bytesInText;
        Resources resources = fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecryptor.decrypt(-7819095917664990377L));
        // The first resource id is a format string filled with the formatted inbound count.
        textView.setText(fragment.getString(2131886209, ByteFormatter.format(bytesIn, resources)));
        Resources resources2 = fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, StringDecryptor.decrypt(-7819095994974401705L));
        // The outbound count goes into a second format resource in the same way, with its own
        // Resources lookup and null check.
        String text = fragment.getString(2131886210, ByteFormatter.format(bytesOut, resources2));
        TextView textView2 = statsViews.bytesOutText;
        textView2.setText(text);
        return Unit.INSTANCE;
    }
}
