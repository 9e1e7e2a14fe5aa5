/*
 * Checks, under Robolectric, that each message class in one shared list has a cached default
 * instance, a message info and a schema codec, and that its builder produces fresh instances. It
 * also checks a read-only list iterator over a zzdu list. The three loop-based tests all walk
 * MESSAGES, so a class added there goes through every one of those checks. The factory and schema
 * cache singletons are shared across tests, and repeated calls to them are compared by identity.
 */
package app.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.cast.zzdu;
import java.util.Arrays;
import java.util.NoSuchElementException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastMessagesTest {
    /**
     * Shared by the first three tests. Every class listed must extend GeneratedMessageLite,
     * because asSubclass in the loops throws ClassCastException otherwise.
     */
    private static final Class<?>[] MESSAGES = {EntryListMessage.class, FlaggedMessage.class, GeneratedMessageOne.class,
            GeneratedMessageTwo.class, GeneratedMessageThree.class, GeneratedMessageFour.class, GeneratedMessageFive.class,
            GeneratedMessageSix.class, ItemListMessage.class, LabelMessage.class, NestedMessage.class, OptionsMessage.class,
            PairListMessage.class, ProtoMessageA.class, ProtoMessageB.class, ProtoMessageOne.class, ProtoMessageTwo.class,
            ProtoMessageThree.class, ProtoMessageFour.class, ProtoMessageFive.class};

    @Test
    public void defaultInstancesAndMessageInfo() throws Exception {
        for (Class<?> type : MESSAGES) {
            GeneratedMessageLite<?, ?> instance = GeneratedMessageLite.defaultInstanceOf(type.asSubclass(GeneratedMessageLite.class));
            // getDefaultInstance is invoked reflectively with a null receiver, so it must be a
            // public static method on every listed class. assertSame requires it to return the
            // very object that defaultInstanceOf gives.
            assertSame(instance, type.getMethod("getDefaultInstance").invoke(null));
            MessageInfo info = MessageInfoFactory.INSTANCE.messageInfoFor(type);
            assertSame(instance, info.getUnknownFields());
            // Every listed type reports the same size of 2 and is not initialized, so these values
            // do not vary by class.
            assertEquals(2, info.getSerializedSize());
            assertFalse(info.isInitialized());
        }
        // A type outside the supported set is rejected with an IllegalArgumentException whose text
        // ends in the fully qualified class name.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> MessageInfoFactory.INSTANCE.messageInfoFor(String.class));
        assertEquals("Unsupported message type: java.lang.String", e.getMessage());
    }

    @Test
    public void schemaCacheKeepsOneCodecPerClass() {
        for (Class<?> type : MESSAGES) {
            MessageCodec<?> codec = MessageSchemaCache.INSTANCE.schemaFor(type);
            assertTrue(codec instanceof FieldMessageCodec);
            // A second lookup must return the identical codec, which shows the cache keeps one
            // codec per class instead of building a new one on each call.
            assertSame(codec, MessageSchemaCache.INSTANCE.schemaFor(type));
        }
        // A null type fails with a NullPointerException naming the messageType parameter.
        assertEquals("messageType", assertThrows(NullPointerException.class, () -> MessageSchemaCache.INSTANCE.schemaFor(null)).getMessage());
        assertEquals("No factory is available for message type: java.lang.String",
                assertThrows(UnsupportedOperationException.class, () -> MessageSchemaCache.INSTANCE.schemaFor(String.class)).getMessage());
    }

    @Test
    public void everyMessageBuildsThroughItsBuilder() {
        for (Class<?> type : MESSAGES) {
            GeneratedMessageLite<?, ?> instance = GeneratedMessageLite.defaultInstanceOf(type.asSubclass(GeneratedMessageLite.class));
            // The dispatch result is cast to the shared builder type, so every listed message must
            // answer this call with a GeneratedMessageLiteBuilder.
            GeneratedMessageLiteBuilder builder = (GeneratedMessageLiteBuilder) instance.dispatch(5, null, null);
            GeneratedMessageLite<?, ?> built = builder.build();
            assertSame(type, built.getClass());
            // build returns a new object distinct from the default instance. Calling build or
            // buildPartial again without changes hands back that same object.
            assertNotSame(instance, built);
            assertSame(built, builder.build());
            assertSame(built, builder.buildPartial());
            assertSame(instance, builder.getDefaultInstanceForType());
            GeneratedMessageLiteBuilder copy = (GeneratedMessageLiteBuilder) builder.clone();
            assertSame(builder.getClass(), copy.getClass());
            // A clone has its own state: its build yields a different object from the original
            // builder's result.
            assertNotSame(built, copy.build());
            builder.mergeFrom(built);
            // Merging into the builder drops the earlier result, so the next buildPartial creates
            // a new object.
            assertNotSame(built, builder.buildPartial());
        }
        // Two builders outside the MESSAGES list are checked directly for the class they build.
        assertSame(ProtoMessageF.class, new ProtoBuilderFactory(5).build().getClass());
        assertSame(TargetMessage.class, new TargetMessageBuilder().build().getClass());
    }

    @Test
    public void wrapperKeepsItsValue() {
        ValueMessage value = new ValueMessageBuilder().build();
        WrapperMessageBuilder builder = new WrapperMessageBuilder().setValue(value);
        assertSame(value, builder.getValue());
        WrapperMessage wrapper = builder.build();
        assertSame(value, wrapper.getValue());
        // A clone carries over the stored value by reference.
        assertSame(value, ((WrapperMessageBuilder) builder.clone()).getValue());
        ValueMessageBuilder other = new ValueMessageBuilder();
        builder.setBuilder(other);
        // After setBuilder, getValue comes from the attached builder. The wrapper built earlier
        // still keeps the old value.
        assertSame(other.build(), builder.getValue());
        assertSame(value, wrapper.getValue());
    }

    @Test
    public void protoListIteratorIsReadOnlyAndBounded() {
        zzdu<String> list = zzdu.zzl(Arrays.asList("a"));
        // Starting at index 0 on a one-element list, next and previous each succeed once and then
        // run out in their direction.
        ProtoListIterator<String> iterator = new ProtoListIterator<>(list, 0);
        assertEquals("a", iterator.next());
        assertThrows(NoSuchElementException.class, iterator::next);
        assertEquals("a", iterator.previous());
        assertThrows(NoSuchElementException.class, iterator::previous);
        assertThrows(UnsupportedOperationException.class, iterator::remove);
        // Both bounds are checked at construction: an index above the size or below zero throws,
        // with the offending index in the message.
        assertEquals("index (5) must not be greater than size (1)",
                assertThrows(IndexOutOfBoundsException.class, () -> new ProtoListIterator<>(list, 5)).getMessage());
        assertEquals("index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> new ProtoListIterator<>(list, -1)).getMessage());
    }
}
