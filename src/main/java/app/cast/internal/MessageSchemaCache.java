package app.cast.internal;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaCache {

    public static final MessageSchemaCache INSTANCE = new MessageSchemaCache();
    public final SchemaProvider factory;
    public final ConcurrentMap<Class<?>, MessageCodec<?>> schemaCache = new ConcurrentHashMap();

    public final <T> MessageCodec<T> schemaFor(Class<T> cls) {
        Charset charset = ProtoCharsets.DEFAULT_CHARSET;
        Objects.requireNonNull(cls, "messageType");
        MessageCodec<T> schema = (MessageCodec) this.schemaCache.get(cls);
        if (schema == null) {
            Objects.requireNonNull((MessageFactoryRegistry) this.factory);
            Class messageClass = SchemaSupport.generatedMessageClass;
            if (GeneratedMessageLite.class.isAssignableFrom(cls) || messageClass == null || messageClass.isAssignableFrom(cls)) {
                MessageInfo info = ((MessageFactoryRegistry) this.factory).factory.messageInfoFor(cls);
                if (info.isInitialized()) {
                    if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                        UnknownFieldsHandler uFS = SchemaSupport.liteUnknownFields;
                        ExtensionSchema<?> wildcardExtensionSchema = ExtensionSchemas.LITE_SCHEMA;
                        ExtensionSchema<?> wildcardExtensionSchema2 = ExtensionSchemas.LITE_SCHEMA;
                        MessageLite defaultMessage = info.getUnknownFields();
                        schema = new MessageSetCodec(uFS, wildcardExtensionSchema2, defaultMessage);
                    } else {
                        UnknownFieldsHandler uFS2 = SchemaSupport.fullUnknownFields;
                        ExtensionSchema<?> fullExtensionSchema = ExtensionSchemas.FULL_SCHEMA;
                        if (fullExtensionSchema != null) {
                            MessageLite defaultMessage = info.getUnknownFields();
                            schema = new MessageSetCodec(uFS2, fullExtensionSchema, defaultMessage);
                        } else {
                           throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                    }
                } else {
                    if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                        if (info.getSerializedSize() == 1) {
                            InstanceSchema fullSchema = SchemaRegistry.liteSchema;
                            ListFieldHandler defaultMessage = ListFieldHandler.LITE;
                            UnknownFieldsHandler declaredMessage = SchemaSupport.liteUnknownFields;
                            ExtensionSchema<?> wildcardExtensionSchema = ExtensionSchemas.LITE_SCHEMA;
                            schema = FieldMessageCodec.create(info, fullSchema, defaultMessage, declaredMessage, wildcardExtensionSchema, SchemaLoader.MAP_FIELD_SCHEMA_LITE);
                        } else {
                            InstanceSchema litSchema = SchemaRegistry.liteSchema;
                            ListFieldHandler defaultMessage = ListFieldHandler.LITE;
                            UnknownFieldsHandler declaredMessage = SchemaSupport.liteUnknownFields;
                            schema = FieldMessageCodec.create(info, litSchema, defaultMessage, declaredMessage, null, SchemaLoader.MAP_FIELD_SCHEMA_LITE);
                        }
                    } else if (info.getSerializedSize() == 1) {
                        InstanceSchema fullSchema = SchemaRegistry.fullSchema;
                        ListFieldHandler defaultMessage = ListFieldHandler.FULL;
                        UnknownFieldsHandler declaredMessage = SchemaSupport.fullUnknownFields;
                        ExtensionSchema<?> wildcardExtensionSchema = ExtensionSchemas.FULL_SCHEMA;
                        if (wildcardExtensionSchema != null) {
                            schema = FieldMessageCodec.create(info, fullSchema, defaultMessage, declaredMessage, wildcardExtensionSchema, SchemaLoader.MAP_FIELD_SCHEMA_FULL);
                        } else throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    } else {
                        InstanceSchema fullSchema = SchemaRegistry.fullSchema;
                        ListFieldHandler defaultMessage = ListFieldHandler.FULL;
                        UnknownFieldsHandler declaredMessage = SchemaSupport.fullUnknownFieldsBasic;
                        schema = FieldMessageCodec.create(info, fullSchema, defaultMessage, declaredMessage, null, SchemaLoader.MAP_FIELD_SCHEMA_FULL);
                    }
                }
                MessageCodec<T> replace = (MessageCodec) this.schemaCache.putIfAbsent(cls, schema);
                return replace != null ? replace : schema;
            }
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
        return schema;
    }

    public MessageSchemaCache() {
        SchemaProvider statsHandler;
        try {
            statsHandler = new MessageFactoryRegistry();
        } catch (Throwable th) {
          throw rethrow(th);
        }

        this.factory = statsHandler;
    }

    // Rethrows the given throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
