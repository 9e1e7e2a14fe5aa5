/*
 * Stand-in for the receiver of navigation's navOptions { } builder block (navigation 2.4 shape: routes and
 * saved state, which 2.3.5 lacks).
 */
package navopts;

public class NavigationOptionsDsl {
    public final NavigationOptions.Builder builder = new NavigationOptions.Builder();
    public boolean launchSingleTop;
    public String popUpToRoute;
    public int popUpToId = -1;
    public boolean saveState;
}
