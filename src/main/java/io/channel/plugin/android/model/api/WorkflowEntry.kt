/*
 * Pairs a Workflow with a nullable Bot and a message defaulting to null.
 */
package io.channel.plugin.android.model.api

data class WorkflowEntry(
    val workflow: Workflow,
    val bot: Bot?,
    val message: NestedMessage? = null,
    val useAlf: Boolean
)
