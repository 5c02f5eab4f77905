/*
 * One basket line mapped by Moshi: a product id and the amount requested.
 */
package pribedor.carrot.network.rest.model.order

import com.squareup.moshi.Json as FieldName

data class ProductInfo(
        @FieldName(name = "id") val id: Long,
        @FieldName(name = "amount") val amount: Int)
