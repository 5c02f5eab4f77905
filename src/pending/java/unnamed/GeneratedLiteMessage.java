/*
 * A message type with one shared default instance that is registered with LiteMessageBase when the
 * class loads. dynamicMethod answers numbered requests for the default, new instances, wrappers
 * and message info.
 */
package unnamed;

public final class GeneratedLiteMessage extends LiteMessageBase
{
    private static final GeneratedLiteMessage DEFAULT_INSTANCE;
    static
    {
        final GeneratedLiteMessage generatedLiteMessage = new GeneratedLiteMessage();
        DEFAULT_INSTANCE = generatedLiteMessage;
        LiteMessageBase.registerDefaultInstance(GeneratedLiteMessage.class, generatedLiteMessage);
    }

    private FieldSet unknownFields;

    public GeneratedLiteMessage()
    {
        super();
        // Each new message starts with the shared empty field set.
        unknownFields = EmptyFieldSet.EMPTY;
    }

    @Override
    public final Object dynamicMethod(final int i)
    {
        // The argument is shifted down by one. So 1 returns byte 1, 3 returns message info built
        // on the default, 4 a new instance, 5 a wrapper, and 6 the default. Any other value,
        // including 2, ends in an exception.
        switch (i - 1)
        {
            default:
                throw null;
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[1];
                objArr[0] = "";
                return new RawMessageInfo(GeneratedLiteMessage.DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new GeneratedLiteMessage();
            case 4:
                return new LiteMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
