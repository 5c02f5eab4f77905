/*
 * Gson maps the JSON strings document, faq and faqV2 onto these reference kinds.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

enum class AlfReferenceType {
    @SerializedName("document") Document,
    @SerializedName("faq") Faq,
    @SerializedName("faqV2") FaqV2
}
