/*
 * Abstract MediaUiController that adds a public enabled flag, true by default, and an abstract
 * delay setter.
 */
package app.cast.internal;

import app.cast.ui.MediaUiController;

public abstract class FlagHolder extends MediaUiController {
    public boolean enabled = true;

    public abstract void setDelay(long delay);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
