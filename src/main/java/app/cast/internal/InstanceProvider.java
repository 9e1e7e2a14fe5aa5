package app.cast.internal;

/** Makes a new, empty instance on each call. */
public interface InstanceProvider {
    Object create();
}
