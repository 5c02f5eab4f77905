/*
 * Carries a deferred deeplink response: the key "at" fills timestamp and the key "deeplink" fills
 * deeplink.
 */
package co.ab180.airbridge.internal.network.response

import co.ab180.airbridge.internal.parser.RuleWith
import co.ab180.airbridge.internal.parser.FieldName
import co.ab180.airbridge.internal.parser.rule.DeferredDeeplinkResultParser

/**
 * Only deeplink is nullable; timestamp is a non-null Long.
 */
@RuleWith(DeferredDeeplinkResultParser::class)
internal data class DeferredDeeplinkResult(
        @FieldName("at") val timestamp: Long,
        @FieldName("deeplink") val deeplink: String?
)
