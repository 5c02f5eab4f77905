/*
 * Immutable value holding a payload, a priority and optional product data, with equals, hashCode
 * and toString built from those same three fields.
 */
package unnamed;

public final class EventRecord {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;
    public EventRecord(Object obj, Priority priority, ProductData productData) {
        this.payload = obj;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean zEquals = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) obj;
            eventRecord.getClass();
            Object otherPayload = ((EventRecord) obj).payload;
            // Payload and priority are compared with equals and must be non-null on this side;
            // productData alone may be null on both sides.
            if (this.payload.equals(otherPayload) && this.priority.equals(eventRecord.priority)) {
                ProductData otherProductData = ((EventRecord) obj).productData;
                ProductData ownProductData = this.productData;
                if (ownProductData == null ? otherProductData == null : ownProductData.equals(otherProductData)) {
                    return zEquals;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field hash is XORed in and the running value multiplied by 1000003, with int
        // overflow wrapping; a null productData contributes 0.
        int iHashCode = (((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
        int i = iHashCode * 1000003;
        ProductData ownProductData = this.productData;
        return (i ^ (ownProductData == null ? 0 : ownProductData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        // The code and eventContext parts are printed as constant null because the class holds no
        // such fields.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
