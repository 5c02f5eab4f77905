package co.ab180.airbridge.internal.network.model

import co.ab180.airbridge.internal.parser.RuleWith
import co.ab180.airbridge.internal.parser.FieldName
import co.ab180.airbridge.internal.parser.rule.UserInfoParser

/**
 * This class represents UserInfo.
 *
 * @property id the ID of the user
 * @property email the E-mail of the user
 * @property phone the phone number of the user
 * @property alias alias values of the user
 * @property attributes additional user attributes
 * @property hashEnabled whether the values are hashed on the client side
 */
@RuleWith(UserInfoParser::class)
internal data class UserInfo(
    @FieldName("externalUserID")
    val id: String? = null,

    @FieldName("externalUserEmail")
    val email: String? = null,

    @FieldName("externalUserPhone")
    val phone: String? = null,

    @FieldName("alias")
    val alias: Map<String, String>? = null,

    @FieldName("attributes")
    val attributes: Map<String, Any>? = null,

    @FieldName("isClientSideHashed")
    val hashEnabled: Boolean? = null
)
