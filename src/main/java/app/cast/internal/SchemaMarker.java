package app.cast.internal;

public interface SchemaMarker {
}
