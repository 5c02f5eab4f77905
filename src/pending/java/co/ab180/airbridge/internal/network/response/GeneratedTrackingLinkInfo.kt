/*
 * Carries a generated tracking link's short URL and QR code URL, read from the keys shortURL and
 * qrcodeURL.
 */
package co.ab180.airbridge.internal.network.response

import co.ab180.airbridge.internal.parser.RuleWith
import co.ab180.airbridge.internal.parser.FieldName
import co.ab180.airbridge.internal.parser.rule.GeneratedTrackingLinkInfoParser

/**
 * Both URLs are nullable, so either one may be absent.
 */
@RuleWith(GeneratedTrackingLinkInfoParser::class)
internal data class GeneratedTrackingLinkInfo(
        @FieldName("shortURL") val shortURL: String?,
        @FieldName("qrcodeURL") val qrcodeURL: String?
)
