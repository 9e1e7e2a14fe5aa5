package provider;

/** What DefaultEngineProvider hands out; nothing reads any member of it. */
public final class Engine {
}
