/*
 * Carries a tracking link result: app name, deeplink and fallback, each read from a key of the
 * same name.
 */
package co.ab180.airbridge.internal.network.response

import co.ab180.airbridge.internal.parser.RuleWith
import co.ab180.airbridge.internal.parser.FieldName
import co.ab180.airbridge.internal.parser.rule.TrackingLinkResultParser

/**
 * All three values are nullable strings, so callers check each one before use.
 */
@RuleWith(TrackingLinkResultParser::class)
internal data class TrackingLinkResult(
        @FieldName("appName") val appName: String?,
        @FieldName("deeplink") val deeplink: String?,
        @FieldName("fallback") val fallback: String?
)
