/*
 * Builds its table of fields once per codec from the default instance's class and reuses it for
 * every merge and freeze. create uses only the message info and the unknown-fields handler from
 * its arguments. mergeFrom copies plain fields and appends list fields, then merges unknown
 * fields; makeImmutable freezes list fields and then lets the handler prepare the message.
 */
package app.cast.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Objects;

// The codec of a lite message. The message info names no fields, so the message's own fields are merged and frozen
// by reflection: a value that differs from the default instance's is copied, lists are appended.
public final class FieldMessageCodec<T> implements MessageCodec<T> {
    private final MessageLite defaultInstance;
    private final UnknownFieldsHandler unknownFields;
    /**
     * Declared fields of the message class only, so the inherited unknownFields field is not in
     * this table and is handled by the unknown-fields handler instead.
     */
    private final Field[] fields;

    private FieldMessageCodec(MessageLite defaultInstance, UnknownFieldsHandler unknownFields) {
        this.defaultInstance = defaultInstance;
        this.unknownFields = unknownFields;
        this.fields = fieldsOf(defaultInstance.getClass());
    }

    public static <T> MessageCodec<T> create(MessageInfo info, InstanceSchema instanceSchema, ListFieldHandler listFieldHandler,
                                             UnknownFieldsHandler unknownFields, ExtensionSchema<?> extensionSchema, MapFieldSchema mapFieldSchema) {
        return new FieldMessageCodec<>(info.getUnknownFields(), unknownFields);
    }

    @Override
    public final void mergeFrom(T target, T source) {
        // A null source fails here, before the target is changed.
        Objects.requireNonNull(source);
        try {
            for (Field field : this.fields) {
                Object value = field.get(source);
                if (value instanceof ProtoList) {
                    ProtoList<Object> from = (ProtoList<Object>) value;
                    ProtoList<Object> to = (ProtoList<Object>) field.get(target);
                    // An empty source list leaves the target list untouched, even an immutable
                    // one.
                    if (!from.isEmpty()) {
                        // An immutable target list is replaced by a mutable copy sized for both,
                        // e.g. 2 + 3 gives room for 5, then stored back in the field.
                        if (!to.isModifiable()) {
                            to = to.mutableCopyWithCapacity(to.size() + from.size());
                            field.set(target, to);
                        }
                        to.addAll(from);
                    }
                } else if (!Objects.equals(value, field.get(this.defaultInstance))) {
                    field.set(target, value);
                }
            }
        } catch (IllegalAccessException e) {
            // Wrapped as unchecked because the codec methods declare no checked exceptions.
            throw new IllegalStateException(e);
        }
        this.unknownFields.setToMessage(target, this.unknownFields.mergeFrom(this.unknownFields.newBuilder(target), this.unknownFields.newBuilder(source)));
    }

    @Override
    public final boolean isInitialized(T message) {
        // No required fields are checked, so every message counts as initialized.
        return true;
    }

    @Override
    public final void makeImmutable(T message) {
        try {
            for (Field field : this.fields) {
                Object value = field.get(message);
                if (value instanceof ProtoList) {
                    ((ProtoList<?>) value).makeImmutable();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Runs after the lists are frozen, once per call.
        this.unknownFields.prepareMessage(message);
    }

    private static Field[] fieldsOf(Class<?> messageClass) {
        // Compacts in place: static fields are skipped and the array is trimmed, e.g. three fields
        // with one static gives a copy of length two.
        Field[] fields = messageClass.getDeclaredFields();
        int count = 0;
        for (Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // Lets get and set reach private fields in mergeFrom and makeImmutable.
                field.setAccessible(true);
                fields[count++] = field;
            }
        }
        return Arrays.copyOf(fields, count);
    }
}
