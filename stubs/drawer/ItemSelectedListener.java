// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener. R8 moved the listener's
// body into the menu callback (app.core.ActivityWrapper.onMenuItemSelected), so only the type is left.
package drawer;

public interface ItemSelectedListener {
}
