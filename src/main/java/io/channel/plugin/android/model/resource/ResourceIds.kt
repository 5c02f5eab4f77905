/*
 * Looks up resource ids by integer key, returning null or a caller default when the key is
 * missing.
 */
package io.channel.plugin.android.model.resource

//키별 ResourceId를 보관하고, 종류별로 조회할 수 있는 클래스

data class ResourceIds(
    private val resourceIds: Map<Int, ResourceId>
) {
    operator fun get(key: Int): ResourceId? {
        return resourceIds[key]
    }

    /**
     * Also null when the stored entry is not a color.
     */
    fun getColorResourceId(key: Int): ColorResourceId? {
        return resourceIds[key] as? ColorResourceId
    }

    fun getIntResourceId(key: Int, defaultResourceId: Int): Int {
        return resourceIds[key]?.resId ?: return defaultResourceId
    }
}
