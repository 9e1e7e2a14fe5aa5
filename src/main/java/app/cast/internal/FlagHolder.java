package app.cast.internal;

import app.cast.controller.SessionController;

public abstract class FlagHolder extends SessionController {
    public boolean enabled = true;

    public abstract void setDelay(long delay);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
