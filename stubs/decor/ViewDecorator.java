/*
 * Stand-in for an outside factory interface known only under this short name: create() hands out a new,
 * empty container on every call.
 */
package decor;

public interface ViewDecorator {
    Object create();
}
