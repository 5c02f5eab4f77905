/*
 * Holds OneStore install referrer details; each property is tied by FieldName to a key, such as
 * oneStorePID for pid.
 */
package co.ab180.airbridge.internal.network.model

import co.ab180.airbridge.internal.parser.RuleWith
import co.ab180.airbridge.internal.parser.FieldName
import co.ab180.airbridge.internal.parser.rule.OneStoreReferrerDetailsParser

/**
 * Timestamps are non-null Long seconds; only pid and referrer may be null.
 */
@RuleWith(OneStoreReferrerDetailsParser::class)
internal data class OneStoreReferrerDetails(
        @FieldName("oneStorePID") val pid: String?,
        @FieldName("installReferrer") val referrer: String?,
        @FieldName("referrerClickTimestampSeconds") val referrerClickTimestampSeconds: Long,
        @FieldName("installBeginTimestampSeconds") val installBeginTimestampSeconds: Long
)
