package scheduling;

import javax.inject.Provider;

/**
 * Stands in for Play Core's provider of the scheduling binding.
 */
public enum DefaultScheduler implements Provider<Scheduler> {
    INSTANCE;

    @Override
    public Scheduler get() {
        return new Scheduler();
    }
}
