// Stand-in for Material components' snackbar (x3.*, minified names the code reaches): the
// callback through which the bar manager shows and dismisses one bar.
package x3;

public final class g_2 {
    public final j_2 bar;

    public g_2(j_2 bar) {
        this.bar = bar;
    }

    public void show() {
        bar.showView();
    }

    public void dismiss(int event) {
        bar.hideView(event);
    }
}
