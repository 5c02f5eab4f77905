/*
 * Wraps the generated tracking link info found under the response key data.
 */
package co.ab180.airbridge.internal.network.response

import co.ab180.airbridge.internal.parser.RuleWith
import co.ab180.airbridge.internal.parser.FieldName
import co.ab180.airbridge.internal.parser.rule.GeneratedTrackingLinkResultParser

/**
 * data is nullable, so callers must handle a result with no link info.
 */
@RuleWith(GeneratedTrackingLinkResultParser::class)
data class GeneratedTrackingLinkResult(
    @FieldName("data") val data : GeneratedTrackingLinkInfo?
)
