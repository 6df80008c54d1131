/*
 * Holds the connect screen's views in final fields set once by the constructor. The statistics
 * card is kept as a nested StatsViews binding rather than as flat fields. Code that uses a view
 * which may be missing must check it for null before touching it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import app.binding.ViewBinder;

/**
 * Binding of the main (connect) screen, layout 0x7f0c003d. The views createBinding may find
 * missing are null.
 */
public final class StatsBinding implements ViewBinder {
    public final ConstraintLayout root;
    public final AppCompatButton actionButton;
    public final RelativeLayout serverLayout;
    public final CardView serverCard;
    public final AppCompatImageButton toggleButton;
    /**
     * A nested binding. Its getRoot is the card's CardView, and its texts are reached through it,
     * for example stats.ipText.
     */
    public final StatsViews stats;
    public final AppCompatImageView connectImage;
    public final AppCompatImageView connectRing;
    public final AppCompatImageView flagImage;
    public final TextView locationText;
    public final TextView cityText;
    public final AppCompatButton connectedButton;
    /**
     * A TemplateView from the Google native ad templates library.
     */
    public final TemplateView nativeAdView;
    public final TextView connectedText;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Sixteen views come in a fixed order, and several share a type: two AppCompatButtons, three
     * AppCompatImageViews and four TextViews. An argument in the wrong place therefore compiles
     * and shows only as the wrong view being updated.
     */
    public StatsBinding(ConstraintLayout root, AppCompatButton actionButton, RelativeLayout serverLayout, CardView serverCard,
                        AppCompatImageButton toggleButton, StatsViews stats, AppCompatImageView connectImage,
                        AppCompatImageView connectRing, AppCompatImageView flagImage, TextView locationText, TextView cityText,
                        AppCompatButton connectedButton, TemplateView nativeAdView, TextView connectedText, ProgressBar progressBar,
                        TextView statusText) {
        this.root = root;
        this.actionButton = actionButton;
        this.serverLayout = serverLayout;
        this.serverCard = serverCard;
        this.toggleButton = toggleButton;
        this.stats = stats;
        this.connectImage = connectImage;
        this.connectRing = connectRing;
        this.flagImage = flagImage;
        this.locationText = locationText;
        this.cityText = cityText;
        this.connectedButton = connectedButton;
        this.nativeAdView = nativeAdView;
        this.connectedText = connectedText;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    /**
     * The fragment's onCreateView hands this ConstraintLayout to the framework as the screen's
     * view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
