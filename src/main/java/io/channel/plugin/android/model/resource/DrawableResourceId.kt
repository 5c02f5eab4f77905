/*
 * Marks a resource id as a drawable; toString shows it, e.g. DrawableResourceId(42).
 */
package io.channel.plugin.android.model.resource

/** Wraps an Android drawable (or color state list) resource id. */
class DrawableResourceId(resId: Int) : ResourceId(resId) {
    override fun toString(): String {
        return "DrawableResourceId($resId)"
    }
}
