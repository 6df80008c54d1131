// Stand-in for a panel (dialog or sheet) that inflates its view binding on first use.
package app.base;

import app.binding.ViewBinder;

public interface BoundPanel {
    ViewBinder inflateBinding();
}
