package co.ab180.airbridge.internal.network.model

import co.ab180.airbridge.internal.parser.RuleWith
import co.ab180.airbridge.internal.parser.FieldName
import co.ab180.airbridge.internal.parser.rule.ScreenInfoParser

/**
 * ScreenInfo class represents information of the screen.
 *
 * @property width the width of the screen.
 * @property height the height of the screen.
 * @property density the density of the screen.
 */
@RuleWith(ScreenInfoParser::class)
internal data class ScreenInfo(
    @FieldName("width") val width: Int,
    @FieldName("height") val height: Int,
    @FieldName("density") val density: Int
)
