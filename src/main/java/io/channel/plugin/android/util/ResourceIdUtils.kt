package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.model.resource.ResourceIds

/**
 * Utility class for accessing resource IDs from Android resource files.
 * Provides methods to retrieve resource IDs for both Color and Drawable resources.
 */
internal object ResourceIdUtils {

    /**
     * Used as the fallback so an unset attribute can be told apart from a real resource id.
     */
    private const val DEFAULT_RESOURCE_ID = -1

    /**
     * Retrieves the resource ID for a single attribute.
     *
     * @param context Context for accessing resources
     * @param attributeSet AttributeSet containing the attributes
     * @param attributeId Resource ID of the attribute to retrieve
     * @return ResourceId containing the resource ID, or null if not found
     */
    @JvmStatic
    fun getResourceId(
        context: Context,
        attributeSet: AttributeSet,
        attributeId: Int,
    ): ResourceId? = getResourceIds(
        context,
        attributeSet,
        listOf(attributeId)
    )[attributeId]

    /**
     * Retrieves resource IDs for multiple attributes.
     *
     * @param context Context for accessing resources
     * @param attributeSet AttributeSet containing the attributes
     * @param attributeIds List of resource IDs to retrieve
     * @return Map of attribute IDs to their corresponding ResourceIds
     */
    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        attributeIds: List<Int>
    ): ResourceIds = getResourceIds(context, attributeSet, *attributeIds.toIntArray())

    private fun isColorResId(id: Int, resources: Resources): Boolean {
        val typedValue = TypedValue()
        // Resolves references so the final value type is checked, not the reference itself.
        resources.getValue(id, typedValue, true)
        // Any color integer type counts as a color; every other resource is treated as a drawable.
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
    }

    /**
     * Retrieves resource IDs for multiple attributes.
     *
     * @param context Context for accessing resources
     * @param attributeSet AttributeSet containing the attributes
     * @param attributeIds Vararg array of resource IDs to retrieve
     * @return Map of attribute IDs to their corresponding ResourceIds
     */
    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        vararg attributeIds: Int
    ): ResourceIds {
        // The returned array must be recycled once every index has been read.
        val array = context.obtainStyledAttributes(attributeSet, attributeIds)
        val resources = context.resources
        // The typed array is indexed by the position of each attribute in attributeIds
        val result = attributeIds.asSequence()
            .mapIndexedNotNull { index, attributeId ->
                getResourceId(array, resources, index)
                    ?.let { resourceId -> attributeId to resourceId }
            }
            .toMap()
        // Recycle only after the sequence has been collected with toMap, since mapping reads from
        // the array.
        array.recycle()
        return ResourceIds(result)
    }

    /**
     * Retrieves a single resource ID from the TypedArray.
     *
     * @param typedArray TypedArray containing the attribute values
     * @param resources Resources instance to check if the resource is a color
     * @param index Index of the attribute to retrieve
     * @return The resource ID if valid, null otherwise
     */
    private fun getResourceId(
        typedArray: TypedArray,
        resources: Resources,
        index: Int
    ): ResourceId? {
        // Returns -1 when the attribute is absent or holds no resource reference.
        val resId = typedArray.getResourceId(index, DEFAULT_RESOURCE_ID)
        if (resId == DEFAULT_RESOURCE_ID) return null

        // A color value gives a color id; anything else, including color state lists, gives a
        // drawable id.
        return if (isColorResId(resId, resources)) {
            ColorResourceId(resId)
        } else {
            DrawableResourceId(resId)
        }
    }
}
