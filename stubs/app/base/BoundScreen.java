// Stand-in for a screen that inflates its view binding on first use.
package app.base;

import app.binding.ViewBinder;

public interface BoundScreen {
    ViewBinder inflateBinding();
}
