package scheduling;

/**
 * Stands in for Play Core's scheduling binding (a type the graph hands on; nothing calls it).
 */
public final class Scheduler {
}
