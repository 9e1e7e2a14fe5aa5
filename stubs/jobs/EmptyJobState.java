/*
 * Stand-in for the coroutine library's empty job state (package-private there, so it cannot be named):
 * one flag telling whether the state is active.
 */
package jobs;

public final class EmptyJobState {
    public final boolean active;

    public EmptyJobState(boolean active) {
        this.active = active;
    }
}
