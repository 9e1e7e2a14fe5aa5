/*
 * Stores a lite message's field values in a sorted map keyed by field descriptor, and checks each
 * value's Java type against its descriptor before storing it. setField is the write path used by
 * callers and by clone alike, so cloned values pass the same checks and repeated lists are copied.
 * Equality and hash depend only on the stored fields, never on the two flags.
 */
package app.cast.internal;

import com.google.android.gms.internal.cast.zzoe;
import com.google.android.gms.internal.cast.zzrs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProtoFieldSet<T extends ProtoFieldDescriptor<T>> {
    public boolean hasLazyValues;
    public boolean isImmutable;
    /**
     * Entries sit in an array part, read by index through getArrayEntry, and in an overflow map;
     * clone walks both parts.
     */
    public final SmallSortedMap<T, Object> fields;

    static {
        new ProtoFieldSet(true);
    }

    public ProtoFieldSet() {
        this.fields = new SmallSortedMap(16);
    }

    public ProtoFieldSet(boolean immutable) {
        SmallSortedMap sortedMap = new SmallSortedMap(0);
        this.fields = sortedMap;
        // isImmutable is false on a new object, so this branch always runs: the map is frozen and
        // the flag set, whatever argument was passed.
        if (!this.isImmutable) {
            sortedMap.makeImmutable();
            this.isImmutable = true;
        }
    }

    public static final void checkFieldValue(ProtoFieldDescriptor fieldDescriptor, Object obj) {
        zzrs liteType = fieldDescriptor.getLiteType();
        // A null value fails here with a NullPointerException before any type test.
        Objects.requireNonNull(obj);
        check: {
            boolean matches;
            // Switches on the ordinal of the field's Java type
            switch (liteType.zza().ordinal()) {
                // Example: for ordinal 5 a String passes, while an Integer falls through to the
                // throw below. Ordinals 6 to 8 accept the alternatives listed, and any ordinal
                // above 8 always throws.
                case 0:
                    matches = obj instanceof Integer;
                    break;
                case 1:
                    matches = obj instanceof Long;
                    break;
                case 2:
                    matches = obj instanceof Float;
                    break;
                case 3:
                    matches = obj instanceof Double;
                    break;
                case 4:
                    matches = obj instanceof Boolean;
                    break;
                case 5:
                    matches = obj instanceof String;
                    break;
                case 6:
                    if (!(obj instanceof zzoe) && !(obj instanceof byte[])) {
                        break check;
                    }
                    return;
                case 7:
                    if (!(obj instanceof Integer) && !(obj instanceof ProtoEnumValue)) {
                        break check;
                    }
                    return;
                case 8:
                    if (obj instanceof MessageLite) {
                        return;
                    }
                    break check;
                default:
                    break check;
            }
            if (matches) {
                return;
            }
        }
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", Integer.valueOf(fieldDescriptor.getNumber()), fieldDescriptor.getLiteType().zza(), obj.getClass().getName()));
    }

    public final void setField(T t, Object obj) {
        if (t.isRepeated()) {
            // A repeated field needs a List. Its elements are copied into a new ArrayList and each
            // one is checked, so later changes to the caller's list do not reach this set, and one
            // bad element rejects the whole list before anything is stored.
            if (obj instanceof List) {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((List) obj);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    checkFieldValue(t, arrayList.get(i));
                }
                obj = arrayList;
            } else {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
        } else {
            checkFieldValue(t, obj);
        }
        this.fields.put(t, obj);
    }

    @Override // java.lang.Object
    public final Object clone() {
        // The copy starts from the mutable constructor and isImmutable is not carried over, so a
        // clone of a frozen set can still be written; hasLazyValues is copied below.
        ProtoFieldSet fieldSet = new ProtoFieldSet();
        for (int i = 0; i < this.fields.getEntryListSize(); i++) {
            Map.Entry<T, Object> arrayEntry = this.fields.getArrayEntry(i);
            fieldSet.setField(arrayEntry.getKey(), arrayEntry.getValue());
        }
        for (Map.Entry entry : this.fields.overflow.isEmpty() ? ProtoFieldTypes.EMPTY_ENTRIES : this.fields.overflow.entrySet()) {
            fieldSet.setField((ProtoFieldDescriptor) entry.getKey(), entry.getValue());
        }
        fieldSet.hasLazyValues = this.hasLazyValues;
        return fieldSet;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtoFieldSet)) {
            return false;
        }
        return this.fields.equals(((ProtoFieldSet) obj).fields);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
