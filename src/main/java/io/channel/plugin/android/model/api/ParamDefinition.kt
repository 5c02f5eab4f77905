/*
 * Describes one named parameter with its declared type, required flag, optional choices and
 * localized names. It also converts raw string input into typed values. TypedValue.create picks
 * the wrapper from the Type and parses the string. When parsing fails, the value inside the
 * wrapper is null.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class ParamDefinition(
    @SerializedName("name")
    override val defaultName: String,
    @SerializedName("description")
    override val defaultDescription: String?,
    val type: Type = Type.Unknown,
    val required: Boolean,
    val choices: List<Choice>?,
    val autoComplete: Boolean?,
    val alfDescription: String?,
    override val nameDescI18nMap: Map<String, NameDesc>? = null
) : NameDescI18nEntity {
    /**
     * A null description still appears in the string, so name "limit" gives "limit-null".
     */
    val id: String
        get() = "$defaultName-$defaultDescription"

    /**
     * The first four constants map from lowercase JSON strings. Unknown has no serialized name.
     */
    enum class Type {
        @SerializedName("string")
        String,

        @SerializedName("int")
        Int,

        @SerializedName("bool")
        Bool,

        @SerializedName("float")
        Float,

        Unknown
    }

    /**
     * The nested names hide the Kotlin types, so the value types are written as kotlin.String and
     * so on.
     */
    sealed interface TypedValue<T> {
        val value: T

        data class String(override val value: kotlin.String?) : TypedValue<kotlin.String?>
        data class Int(override val value: kotlin.Int?) : TypedValue<kotlin.Int?>
        data class Bool(override val value: Boolean?) : TypedValue<Boolean?>
        data class Float(override val value: kotlin.Float?) : TypedValue<kotlin.Float?>

        companion object {
            fun create(type: Type, value: kotlin.String): TypedValue<out Any?> {
                return when (type) {
                    Type.String -> String(value)
                    // Input that does not parse, such as "12a", gives Int(null) and not an
                    // exception.
                    Type.Int -> Int(value.toIntOrNull())
                    // Matching ignores case: "TRUE" gives true, and "yes" gives null.
                    Type.Bool -> Bool(
                        when (value.lowercase()) {
                            "true" -> true
                            "false" -> false
                            else -> null
                        }
                    )
                    Type.Float -> Float(value.toFloatOrNull())
                    // The input string is always discarded here.
                    Type.Unknown -> String(null)
                }
            }
        }
    }
}
