/*
 * Stands in at runtime for a protobuf field annotation carrying only a tag number, and intEncoding
 * is always DEFAULT. equals, hashCode and toString are written out by hand. Equal tags give equal
 * objects and equal hashes.
 */
package unnamed;

public final class ProtobufTagImpl implements ProtoFieldAnnotation {
    public final int tagValue;

    public ProtobufTagImpl(int tagValue) {
        this.tagValue = tagValue;
    }

    @Override
    public Class annotationType() {
        return ProtoFieldAnnotation.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ProtoFieldAnnotation)) {
            return false;
        } else {
            // Any ProtoFieldAnnotation passes the instanceof test, but the cast assumes it is a
            // ProtobufTagImpl.
            ProtobufTagImpl otherTag = (ProtobufTagImpl) (ProtoFieldAnnotation) obj;
            // The encoding term compares DEFAULT with itself, so tagValue alone decides the
            // result.
            return tagValue == otherTag.tagValue && ProtoIntEncoding.DEFAULT.equals((ProtoIntEncoding) ProtoIntEncoding.DEFAULT);
        }
    }

    @Override
    public int hashCode() {
        // Each part is XORed with a fixed mask and the two are summed; only tagValue varies
        // between instances.
        return (ProtoIntEncoding.DEFAULT.hashCode() ^ 0x79ad669e) + (tagValue ^ 0xde0d66);
    }

    @Override
    public ProtoIntEncoding intEncoding() {
        return ProtoIntEncoding.DEFAULT;
    }

    @Override
    public int tag() {
        return tagValue;
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("@com.google.firebase.encoders.proto.Protobuf(tag=")
            .append(tagValue)
            .append("intEncoding=")
            .append(ProtoIntEncoding.DEFAULT)
            .append(")")
            .toString();
    }
}
