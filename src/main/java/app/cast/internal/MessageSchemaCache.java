/*
 * Builds and caches one MessageCodec per message class, shared through the INSTANCE singleton. On
 * a cache miss, schemaFor asks the MessageFactoryRegistry made in the constructor for the class's
 * MessageInfo, picks a lite or full codec from that info, and stores it with putIfAbsent.
 * Concurrent callers may each build a codec, but all of them receive the one that reached the map
 * first.
 */
package app.cast.internal;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaCache {

    public static final MessageSchemaCache INSTANCE = new MessageSchemaCache();
    public final SchemaProvider factory;
    public final ConcurrentMap<Class<?>, MessageCodec<?>> schemaCache = new ConcurrentHashMap();

    public final <T> MessageCodec<T> schemaFor(Class<T> cls) {
        Objects.requireNonNull(cls, "messageType");
        MessageCodec<T> schema = (MessageCodec) this.schemaCache.get(cls);
        if (schema == null) {
            Objects.requireNonNull((MessageFactoryRegistry) this.factory);
            Class messageClass = SchemaSupport.generatedMessageClass;
            // A class is accepted if it is any GeneratedMessageLite subclass, or any class at all
            // when SchemaSupport.generatedMessageClass is null, or a subclass of that class;
            // anything else reaches the IllegalArgumentException below.
            if (GeneratedMessageLite.class.isAssignableFrom(cls) || messageClass == null || messageClass.isAssignableFrom(cls)) {
                MessageInfo info = ((MessageFactoryRegistry) this.factory).factory.messageInfoFor(cls);
                // When isInitialized() is true, a MessageSetCodec is built from an unknown-field
                // schema, an extension schema and info.getUnknownFields(). Lite classes use the
                // lite pair; others use the full pair, which needs ExtensionSchemas.FULL_SCHEMA to
                // be non-null.
                if (info.isInitialized()) {
                    if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                        schema = new MessageSetCodec(SchemaSupport.liteUnknownFields, ExtensionSchemas.LITE_SCHEMA, info.getUnknownFields());
                    } else {
                        ExtensionSchema<?> fullExtensionSchema = ExtensionSchemas.FULL_SCHEMA;
                        if (fullExtensionSchema != null) {
                            schema = new MessageSetCodec(SchemaSupport.fullUnknownFields, fullExtensionSchema, info.getUnknownFields());
                        } else {
                           throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                    }
                } else {
                    if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                        // A getSerializedSize() of exactly 1 passes the lite extension schema. Any
                        // other value passes null, so the codec gets no extension schema.
                        if (info.getSerializedSize() == 1) {
                            schema = FieldMessageCodec.create(info, SchemaRegistry.liteSchema, ListFieldHandler.LITE, SchemaSupport.liteUnknownFields, ExtensionSchemas.LITE_SCHEMA, SchemaLoader.MAP_FIELD_SCHEMA_LITE);
                        } else {
                            schema = FieldMessageCodec.create(info, SchemaRegistry.liteSchema, ListFieldHandler.LITE, SchemaSupport.liteUnknownFields, null, SchemaLoader.MAP_FIELD_SCHEMA_LITE);
                        }
                    } else if (info.getSerializedSize() == 1) {
                        ExtensionSchema<?> fullExtensionSchema = ExtensionSchemas.FULL_SCHEMA;
                        if (fullExtensionSchema != null) {
                            schema = FieldMessageCodec.create(info, SchemaRegistry.fullSchema, ListFieldHandler.FULL, SchemaSupport.fullUnknownFields, fullExtensionSchema, SchemaLoader.MAP_FIELD_SCHEMA_FULL);
                        } else throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    } else {
                        // Full classes whose size is anything other than 1 use
                        // fullUnknownFieldsBasic and no extension schema, so this path does not
                        // need FULL_SCHEMA.
                        schema = FieldMessageCodec.create(info, SchemaRegistry.fullSchema, ListFieldHandler.FULL, SchemaSupport.fullUnknownFieldsBasic, null, SchemaLoader.MAP_FIELD_SCHEMA_FULL);
                    }
                }
                // putIfAbsent returns a codec another thread stored first, if there is one.
                // Returning that codec instead of the local one keeps every caller on a single
                // codec per class.
                MessageCodec<T> replace = (MessageCodec) this.schemaCache.putIfAbsent(cls, schema);
                return replace != null ? replace : schema;
            }
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
        return schema;
    }

    public MessageSchemaCache() {
        SchemaProvider registry;
        try {
            registry = new MessageFactoryRegistry();
        } catch (Throwable th) {
          // Any Throwable from building the registry, checked or not, leaves the constructor
          // unchanged through rethrow.
          throw rethrow(th);
        }

        this.factory = registry;
    }

    // Rethrows the given throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
