package app.transition;

import android.graphics.Rect;

/** Gives the area a transition's movement is centred on. */
public interface EpicenterCallback {
    Rect onGetEpicenter(Transition transition);
}
