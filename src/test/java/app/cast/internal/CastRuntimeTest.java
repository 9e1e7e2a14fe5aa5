/*
 * Exercises runtime helpers behind the message classes: the factory chain, the extension and map
 * schema hooks, the unknown-field schema, the small sorted map, the field set with its type checks
 * and clone, a read-only string list iterator, and a memory accessor built on sun.misc.Unsafe. The
 * small sorted map is compared against a TreeMap holding the same operations, and the field set
 * against exact error messages and its own clone. The private Descriptor record supplies the
 * descriptor type that ProtoFieldSet needs, ordering fields by number.
 */
package app.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.cast.zzrs;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class CastRuntimeTest {
    @Test
    public void factoryChainTriesMessageInfoThenFallback() throws Exception {
        // The registry's factory must be the composite factory. It accepts a known message class
        // and rejects String with the same message that MessageSchemaCache reports.
        MessageFactory factory = new MessageFactoryRegistry().factory;
        assertTrue(factory instanceof CompositeMessageInfoFactory);
        assertTrue(factory.isSupported(NestedMessage.class));
        assertFalse(factory.isSupported(String.class));
        assertEquals("No factory is available for message type: java.lang.String",
                assertThrows(UnsupportedOperationException.class, () -> factory.messageInfoFor(String.class)).getMessage());
    }

    @Test
    public void onlyLiteHooksArePresent() {
        // Only the lite variants are set up. The lite schema exists and reports no extensions for
        // a default message, while the full schema, the registry's fullSchema and the full map
        // schema are all null.
        assertFalse(ExtensionSchemas.LITE_SCHEMA.hasExtensions(NestedMessage.getDefaultInstance()));
        assertNotNull(SchemaRegistry.liteSchema);
        assertNull(ExtensionSchemas.FULL_SCHEMA);
        assertNull(SchemaRegistry.fullSchema);
        assertNull(SchemaLoader.MAP_FIELD_SCHEMA_FULL);
    }

    @Test
    public void unknownFieldSchema() {
        UnknownFieldSetSchema schema = new UnknownFieldSetSchema();
        // The dispatch result is cast to NestedMessage, so the schema below has a message whose
        // unknownFields field it can write.
        NestedMessage message = (NestedMessage) NestedMessage.getDefaultInstance().dispatch(4, null, null);
        // For this message, newBuilder returns the shared EMPTY set rather than a new one.
        assertSame(UnknownFieldSet.EMPTY, schema.newBuilder(message));
        UnknownFieldSet fields = new UnknownFieldSet();
        schema.setToMessage(message, fields);
        assertSame(fields, message.unknownFields);
        // Here mergeFrom hands back its first argument. An empty set then measures zero bytes,
        // with or without a tag.
        assertSame(fields, schema.mergeFrom(fields, new UnknownFieldSet()));
        assertEquals(0, schema.getSerializedSize(fields));
        assertEquals(0, schema.getSerializedSizeNoTag(fields));
    }

    @Test
    public void smallSortedMapAgreesWithTreeMap() {
        // The map is created with 4 and filled with 40 keys. The later check that getEntryListSize
        // is 4 shows the entry list stays at that size while the map holds many more entries.
        SmallSortedMap<Integer, String> map = new SmallSortedMap<>(4);
        TreeMap<Integer, String> expected = new TreeMap<>();
        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            keys.add(i);
        }
        // The fixed seed 7 gives the same shuffled insertion order on every run, so a failure
        // reproduces.
        Collections.shuffle(keys, new Random(7));
        for (int key : keys) {
            map.put(key, "v" + key);
            expected.put(key, "v" + key);
        }
        assertSameContent(expected, map);
        // Removes every third key (0, 3, … 39), 14 keys in all, and each removal must return the
        // same old value as the TreeMap.
        for (int key = 0; key < 40; key += 3) {
            assertEquals(expected.remove(key), map.remove(key));
        }
        assertEquals(4, map.getEntryListSize());
        Iterator<Map.Entry<Integer, String>> iterator = map.entrySet().iterator();
        // Before next is called there is no current entry, so remove throws IllegalStateException,
        // as the Iterator contract requires.
        assertThrows(IllegalStateException.class, iterator::remove);
        // Removes the 1st, 3rd and every other entry during iteration. Each removal is mirrored in
        // the TreeMap so the contents can be compared again.
        for (int i = 0; iterator.hasNext(); i++) {
            Integer key = iterator.next().getKey();
            if (i % 2 == 0) {
                iterator.remove();
                expected.remove(key);
            }
        }
        assertSameContent(expected, map);
        // After makeImmutable, both put and setValue on an entry from the iterator throw.
        map.makeImmutable();
        assertThrows(UnsupportedOperationException.class, () -> map.put(100, "x"));
        assertThrows(UnsupportedOperationException.class, () -> map.entrySet().iterator().next().setValue("x"));
    }

    /**
     * Checks equality in both directions, equal hash codes, and the same entries in the same
     * iteration order; a TreeMap yields that order sorted by key.
     */
    private static void assertSameContent(TreeMap<Integer, String> expected, SmallSortedMap<Integer, String> map) {
        assertEquals(expected, map);
        assertEquals(map, expected);
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(new ArrayList<>(expected.entrySet()), new ArrayList<>(map.entrySet()));
    }

    private static Descriptor field(int number, zzrs type) {
        return new Descriptor(number, type, false);
    }

    /**
     * Record components supply equality and hashing, while compareTo orders by field number only.
     */
    private record Descriptor(int number, zzrs type, boolean repeated) implements ProtoFieldDescriptor<Descriptor> {
        @Override public zzrs getLiteType() { return type; }
        @Override public boolean isRepeated() { return repeated; }
        @Override public int getNumber() { return number; }
        @Override public int compareTo(Descriptor other) { return Integer.compare(number, other.number); }
    }

    @Test
    public void protoFieldSetChecksTypesAndClones() {
        ProtoFieldSet<Descriptor> set = new ProtoFieldSet<>();
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class, () -> set.setField(field(7, zzrs.zze), "x"));
        // The error text names the field number, the field's Java type and the value's class.
        assertEquals("Wrong object type used with protocol message reflection.\nField number: 7, field java type: INT, value type: java.lang.String\n", wrong.getMessage());
        // A repeated field rejects a lone value, and also a list holding an element of the wrong
        // type.
        assertThrows(IllegalArgumentException.class, () -> set.setField(new Descriptor(8, zzrs.zze, true), 1));
        assertThrows(IllegalArgumentException.class, () -> set.setField(new Descriptor(8, zzrs.zzi, true), Arrays.asList("a", 2)));
        set.setField(field(1, zzrs.zzk), NestedMessage.getDefaultInstance());
        set.setField(field(2, zzrs.zzl), new byte[0]);
        set.setField(field(3, zzrs.zzn), 4);
        List<String> names = new ArrayList<>(Arrays.asList("a"));
        // names is changed after being stored, yet the clone below holds only "a". The set
        // therefore does not keep a live view of the caller's list.
        set.setField(new Descriptor(4, zzrs.zzi, true), names);
        names.add("b");
        for (int number = 10; number < 30; number++) {
            set.setField(field(number, zzrs.zze), number);
        }
        ProtoFieldSet<Descriptor> copy = (ProtoFieldSet<Descriptor>) set.clone();
        assertEquals(set, copy);
        assertEquals(set.hashCode(), copy.hashCode());
        // Four single fields plus the 20 numbered 10 to 29 make 24 entries.
        assertEquals(24, copy.fields.size());
        assertEquals(Arrays.asList("a"), copy.fields.get(new Descriptor(4, zzrs.zzi, true)));
        // Changing field 29 in the copy alone makes the sets unequal, so the clone does not share
        // the original's storage.
        copy.setField(field(29, zzrs.zze), 0);
        assertNotEquals(set, copy);
        // A set constructed with true rejects setField with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> new ProtoFieldSet<Descriptor>(true).setField(field(1, zzrs.zze), 1));
    }

    @Test
    public void stringListIteratorIsReadOnly() {
        // Started at index 1, next returns "b" and previous steps back over the same element. set
        // and remove both throw.
        ListIterator<String> iterator = new StringList(Arrays.asList("a", "b")).listIterator(1);
        assertEquals("b", iterator.next());
        assertEquals("b", iterator.previous());
        assertThrows(UnsupportedOperationException.class, () -> iterator.set("c"));
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }

    @Test
    public void unsafeAccessorRoundTrips() throws Exception {
        // The Unsafe instance is read reflectively from its private static theUnsafe field.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        UnsafeMemoryAccessor accessor = new UnsafeMemoryAccessor(unsafe);
        long[] longs = new long[1];
        long longBase = unsafe.arrayBaseOffset(long[].class);
        // A double and then a float are written into the same eight-byte slot at the array base
        // offset and read back exactly, hence the zero delta.
        accessor.putDouble(longs, longBase, 2.5);
        assertEquals(2.5, accessor.getDouble(longs, longBase), 0);
        accessor.putFloat(longs, longBase, 1.5f);
        assertEquals(1.5f, accessor.getFloat(longs, longBase), 0);
        byte[] bytes = new byte[8];
        long byteBase = unsafe.arrayBaseOffset(byte[].class);
        // Offsets are absolute: the base offset plus 5 addresses element 5, as the printed array
        // shows.
        accessor.putByte(bytes, byteBase + 5, (byte) 7);
        assertEquals("[0, 0, 0, 0, 0, 7, 0, 0]", Arrays.toString(bytes));
        // The boolean is stored as one byte with value 1, leaving the earlier 7 untouched.
        accessor.putBoolean(bytes, byteBase + 2, true);
        assertTrue(accessor.getBoolean(bytes, byteBase + 2));
        assertEquals("[0, 0, 1, 0, 0, 7, 0, 0]", Arrays.toString(bytes));
    }
}
