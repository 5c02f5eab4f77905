/*
 * Moshi-mapped payload pairing a contact string with a newbie flag.
 */
package pribedor.carrot.network.rest.model.other

import com.squareup.moshi.Json as FieldName

data class NoticeRequester(
        @FieldName(name = "contact") val contact: String,
        @FieldName(name = "newbie") val newbie: Boolean)
