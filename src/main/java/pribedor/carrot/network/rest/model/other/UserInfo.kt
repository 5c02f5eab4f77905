/*
 * Holds a member's profile, company and branch details as decoded by Moshi, and is Java
 * Serializable. fromOffice replaces the branch fields locally from an Office and sets an override
 * flag. toOffice rebuilds an Office from those same fields, or returns null when no branch id is
 * set. The flag is transient, so it reads false again after Java deserialization.
 */
package pribedor.carrot.network.rest.model.other

import java.io.Serializable
import kotlin.jvm.Transient
import pribedor.carrot.network.rest.model.office.Office
import com.squareup.moshi.Json as FieldName

data class UserInfo(
        @FieldName(name = "name") val memberName: String,
        @FieldName(name = "company_name") val companyName: String,
        @FieldName(name = "company_address") val companyAddress: String,
        @FieldName(name = "company_cuisine_type") val companyCuisineType: String,
        @FieldName(name = "branch_name") var localOfficeName: String,
        @FieldName(name = "branch_full_name") var localOfficeFullName: String,

        @FieldName(name = "id") val memberSeq: Long?,
        @FieldName(name = "contact") val memberContact: String?,
        @FieldName(name = "member_id") val memberId: Long?,
        @FieldName(name = "company_id") val companySeq: Long?,
        @FieldName(name = "company_contact") val companyContact: String?,
        @FieldName(name = "company_cuisine_type_seq") val companyCuisineTypeSeq: Int?,
        @FieldName(name = "branch_id") var localOfficeSeq: Long?,
        @FieldName(name = "use_price_range") val isUsePriceRange: Boolean = false,
        @FieldName(name = "company_join_channel_type") val companyJoinChannelType: String?,
        @FieldName(name = "company_join_channel_detail") val companyJoinChannelDetail: String?,
        @FieldName(name = "created_at") val createdAt: Long?,

        @JvmField @Transient var localOfficeOverride: Boolean = false) : Serializable {

    companion object {
        /**
         * Fixed stream version id; changing it makes previously serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID = 6271259377835831145L
    }

    fun fromOffice(office: Office?) {
        // Set before the branch fields, so the branch counts as overridden even when office is
        // null.
        localOfficeOverride = true

        if (office == null) {
            localOfficeSeq = null
            // A null office clears the id and shows "?" as both names.
            localOfficeName = "?"
            localOfficeFullName = "?"
        } else {
            localOfficeSeq = office.seq
            localOfficeName = office.name ?: "?"
            localOfficeFullName = office.fullName ?: "?"
        }
    }

    // Without a branch id the office is always treated as overridden.
    fun isLocalOfficeOverride(): Boolean {
        return localOfficeSeq == null || localOfficeOverride
    }

    fun toOffice(): Office? {
        // No branch id means no Office; for example, after fromOffice(null) this returns null.
        val seq = localOfficeSeq ?: return null
        return Office(seq, localOfficeName, localOfficeFullName, isUsePriceRange)
    }
}
