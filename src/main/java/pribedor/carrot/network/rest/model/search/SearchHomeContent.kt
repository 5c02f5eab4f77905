package pribedor.carrot.network.rest.model.search

import com.squareup.moshi.Json
import java.io.Serializable
import pribedor.carrot.network.rest.model.product.Product

/**
 * 검색탭 홈화면 구성에 대한 응답 모델
 *
 */
data class SearchHomeContent(
    @Json(name = "title") val title:String,
    @Json(name = "ui_type") val uiType:SearchHomeUiType,
    @Json(name = "description") val description:String?,
    @Json(name = "key") val key:SearchHomeKeyType,
    @Json(name = "items") val items:List<Product>
): Serializable
