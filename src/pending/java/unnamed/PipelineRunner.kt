package unnamed

// Passes the event through the identify interceptor; an event it lets through goes on to the pipeline.
public suspend fun PipelineRunner(
    context: PipelineContext,
    payload: Event,
) {
    // A null result from the interceptor drops the event, and the pipeline never sees it.
    val value = context.identifyInterceptor.intercept(payload) ?: return
    context.pipeline.process(value)
}
