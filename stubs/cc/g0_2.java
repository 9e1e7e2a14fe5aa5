/*
 * Stand-in for the coroutine library's empty job state (package-private there, so it cannot be named):
 * one flag telling whether the state is active.
 */
package cc;

public final class g0_2 {
    public final boolean active;

    public g0_2(boolean active) {
        this.active = active;
    }
}
