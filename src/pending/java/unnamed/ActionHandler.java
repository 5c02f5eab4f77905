/*
 * Builder around a prototype message. Each invoke method first calls ensureMutable from the base
 * class and then applies the matching static ActionMessage operation to the held message, cast to
 * ActionMessage.
 */
package unnamed;

public final class ActionHandler extends LiteMessageBuilderBase
{
    public final void invokeB()
    {
        ensureMutable();
        ActionMessage.invokeB((ActionMessage) message);
    }
    public final void invokeC()
    {
        ensureMutable();
        ActionMessage.invokeC((ActionMessage) message);
    }
    public final void invokeD()
    {
        ensureMutable();
        ActionMessage.invokeD((ActionMessage) message);
    }
    public final void invokeE()
    {
        ensureMutable();
        ActionMessage.invokeE((ActionMessage) message);
    }

    public ActionHandler(LiteMessageBase prototype)
    {
        super(prototype);
    }
}
