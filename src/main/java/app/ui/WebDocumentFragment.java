package app.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseBindingFragment;
import app.binding.ViewBinder;
import app.dispatch.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shows one of the app's documents, picked by the "type" argument ("privacy" or "terms"): the
 * local page assets/&lt;type&gt;.html. The type is read from the arguments on first use.
 */
public final class WebDocumentFragment<A extends FragmentActivity> extends BaseBindingFragment<A, ViewBinder> {
    public final String fragmentTag = "WebDocumentFragment";
    public final Lazy<Object> type = LazyKt.lazy(new DispatchLambda(7, this));

    @Override
    public final String getFragmentTag() {
        return fragmentTag;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final ViewBinder createBinding() {
        WebView webView = new WebView(requireContext());
        return () -> webView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((WebView) view).loadUrl("file:///android_asset/" + type.getValue() + ".html");
    }
}
