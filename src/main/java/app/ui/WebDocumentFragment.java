package app.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseBindingFragment;
import app.binding.ViewBinder;

/**
 * Shows one of the app's documents, picked by the "type" argument ("privacy" or "terms"): the
 * local page assets/&lt;type&gt;.html.
 */
public final class WebDocumentFragment<A extends FragmentActivity> extends BaseBindingFragment<A, ViewBinder> {
    public final String fragmentTag = "WebDocumentFragment";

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
        Bundle arguments = getArguments();
        String type = arguments == null ? null : arguments.getString("type");
        ((WebView) view).loadUrl("file:///android_asset/" + type + ".html");
    }
}
