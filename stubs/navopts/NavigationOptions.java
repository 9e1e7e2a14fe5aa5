/*
 * Stand-in for navigation's NavOptions and its Builder in the 2.4 shape (routes and saved state, which 2.3.5
 * lacks): an immutable holder of the pop-up and single-top choices.
 */
package navopts;

public final class NavigationOptions {
    public final boolean singleTop;
    public final boolean restoreState;
    public final String popUpToRoute;
    public final int popUpToId;
    public final boolean popUpToInclusive;
    public final boolean popUpToSaveState;

    NavigationOptions(Builder builder) {
        singleTop = builder.singleTop;
        restoreState = builder.restoreState;
        popUpToRoute = builder.popUpToRoute;
        popUpToId = builder.popUpToId;
        popUpToInclusive = builder.popUpToInclusive;
        popUpToSaveState = builder.popUpToSaveState;
    }

    /**
     * Unlike NavOptions.Builder, there are no setters for single-top, restore state, a route
     * pop-up or animations, so those public fields are set directly.
     */
    public static final class Builder {
        public boolean singleTop;
        public boolean restoreState;
        public String popUpToRoute;
        public int popUpToId = -1;
        public boolean popUpToInclusive;
        public boolean popUpToSaveState;

        public Builder setPopUpTo(int id, boolean inclusive, boolean saveState) {
            popUpToId = id;
            popUpToRoute = null;
            popUpToInclusive = inclusive;
            popUpToSaveState = saveState;
            return this;
        }

        public NavigationOptions build() {
            return new NavigationOptions(this);
        }
    }
}
