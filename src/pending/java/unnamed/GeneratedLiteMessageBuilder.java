/*
 * A builder that only hands its message to LiteMessageBuilderBase.
 */
package unnamed;

public final class GeneratedLiteMessageBuilder extends LiteMessageBuilderBase
{
    public GeneratedLiteMessageBuilder(final LiteMessageBase liteMessageBase)
    {
        super(liteMessageBase);
    }
}
