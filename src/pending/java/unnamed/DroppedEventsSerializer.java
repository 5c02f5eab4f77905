/*
 * Encodes a DroppedEvents record through an EncoderContext, writing its count as a long field and
 * its reason as an object field. INSTANCE is a shared encoder, and its descriptors are built once.
 */
package unnamed;

import java.io.IOException;

public final class DroppedEventsSerializer implements ValueEncoder {
    public static final DroppedEventsSerializer INSTANCE = new DroppedEventsSerializer();
    /**
     * Each descriptor carries a ProtoTag property: tag 1 for the dropped count and tag 3 for the
     * reason.
     */
    public static final EncodedField eventsDroppedCountDescriptor = new EncodedField("eventsDroppedCount", StringFormatter.unmodifiableCopy(StringFormatter.propertyMap(ProtoTag.class, new ProtobufTagImpl(1))));
    public static final EncodedField reasonDescriptor = new EncodedField("reason", StringFormatter.unmodifiableCopy(StringFormatter.propertyMap(ProtoTag.class, new ProtobufTagImpl(3))));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException if encode receives anything other than these two
        // types.
        DroppedEvents droppedEvents = (DroppedEvents) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        long count = droppedEvents.count;
        encoderContext.addLong(eventsDroppedCountDescriptor, count);
        DropReason reason = droppedEvents.reason;
        encoderContext.addObject(reasonDescriptor, reason);
    }
}
