package io.channel.plugin.android.model.resource

/** An Android resource id read from a view's attributes; the subclass tells what it refers to. */
abstract class ResourceId(val resId: Int)
