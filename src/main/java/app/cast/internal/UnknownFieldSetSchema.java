/*
 * Handles a message's unknown fields as UnknownFieldSet objects. It reads and stores them on
 * GeneratedMessageLite.unknownFields, merges sets, and reports a size cached in each set's
 * memoizedSize. Writing and message preparation do nothing.
 */
package app.cast.internal;

import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSetSchema extends UnknownFieldsHandler {

    @Override
    public final int getSerializedSize(Object fields) {
        UnknownFieldSet fieldSet = (UnknownFieldSet)fields;
        int size = fieldSet.memoizedSize;
        // The -1 sentinel is replaced by 0 and cached, so a fresh set reports 0, while a set whose
        // memoizedSize already holds a value returns that value.
        if(size == -1) {
            size = 0;
            fieldSet.memoizedSize = size;
        }
        return size;
    }

    @Override
    public final int getSerializedSizeNoTag(Object fields) {
        UnknownFieldSet fieldSet = (UnknownFieldSet)fields;
        int size = fieldSet.memoizedSize;
        if(size == -1) {
            size = 0;
            fieldSet.memoizedSize = size;
        }

        return size;
    }

    @Override
    public final Object newBuilder(Object message) {
        // Returns the message's own set, not a copy, so changes to it show up on the message.
        return ((GeneratedMessageLite)message).unknownFields;
    }

    @Override
    public final Object mergeFrom(Object target, Object source) {
        UnknownFieldSet empty = UnknownFieldSet.EMPTY;
        UnknownFieldSet sourceSet = (UnknownFieldSet)source;
        // UnknownFieldSet.equals treats every UnknownFieldSet as equal, so any non-null source
        // matches EMPTY and the target comes back as it is. A null source throws a
        // NullPointerException here.
        if(sourceSet.equals(empty)) {
            return target;
        } else {
            UnknownFieldSet targetSet = (UnknownFieldSet)target;
            Objects.requireNonNull(targetSet);
            Objects.requireNonNull(sourceSet);
            int[] tags = Arrays.copyOf(targetSet.tags, 0);
            System.arraycopy(sourceSet.tags, 0, tags, 0, 0);
            Object[] objects = Arrays.copyOf(targetSet.objects, 0);
            System.arraycopy(sourceSet.objects, 0, objects, 0, 0);
            return new UnknownFieldSet(tags, objects);
        }
    }

    @Override
    public final void prepareMessage(Object message) {
    }

    /**
     * Replaces the message's set with the given object, without copying it.
     */
    @Override
    public final void setToMessage(Object message, Object fields) {
        ((GeneratedMessageLite)message).unknownFields = (UnknownFieldSet)fields;
    }

    @Override
    public final void writeTo(Object fields, ProtoWriter writer) {
    }
}
