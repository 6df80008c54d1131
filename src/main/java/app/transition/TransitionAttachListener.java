package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for the next draw of a scene root after beginDelayedTransition: captures the end values
 * and plays the transition, which stays in the root's running list until it ends. If the root is
 * detached first, nothing is played.
 */
public final class TransitionAttachListener extends TransitionListenerAdapter
        implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {

    public Transition transition;
    public ViewGroup sceneRoot;

    private ArrayList<Transition> finishWaiting() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingTransitions.remove(sceneRoot);
        ArrayList<Transition> running = TransitionManager.getRunningTransitions().getOrDefault(sceneRoot, null);
        if (running == null) {
            running = new ArrayList<>();
            TransitionManager.getRunningTransitions().put(sceneRoot, running);
        }
        // Transitions paused by beginDelayedTransition are cancelled: the new one starts from
        // where they stopped.
        for (Transition previous : new ArrayList<>(running)) {
            previous.cancel();
        }
        return running;
    }

    @Override
    public boolean onPreDraw() {
        ArrayList<Transition> running = finishWaiting();
        running.add(transition);
        transition.addListener(this);
        transition.captureValues(sceneRoot, false);
        transition.playTransition(sceneRoot);
        return true;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ArrayList<Transition> running = TransitionManager.getRunningTransitions().getOrDefault(sceneRoot, null);
        if (running != null) {
            running.remove(transition);
        }
        transition.removeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        finishWaiting();
    }
}
