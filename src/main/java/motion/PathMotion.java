package motion;

import android.graphics.Path;

/** The path a transition moves a view along from one point to another. */
public abstract class PathMotion {
    public abstract Path getPath(float startX, float startY, float endX, float endY);
}
