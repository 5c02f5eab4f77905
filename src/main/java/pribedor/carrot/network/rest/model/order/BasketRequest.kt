/*
 * Moshi-mapped basket payload holding product entries and a description, usually built from an
 * id-to-amount map.
 */
package pribedor.carrot.network.rest.model.order

import com.squareup.moshi.Json as FieldName

data class BasketRequest(@FieldName(name = "requests") val requests: List<ProductInfo>,
                         @FieldName(name = "description") val description: String) {
    companion object {

        @JvmStatic
        fun of(requestMap: Map<Long, Int>, description: String): BasketRequest {

            // Keys become ids and values become amounts, in the map's iteration order.
            val list = requestMap.map {
                ProductInfo(it.key, it.value)
            }
            return BasketRequest(list, description)
        }
    }
}
