/*
 * Describes what started a command call by pairing a type string with an attribute object, and
 * CallCommandRequestBody carries one as its trigger field. Being sealed, it allows only the
 * manual, message and wam triggers.
 */
package io.channel.plugin.android.model.event

internal sealed interface Trigger {

    val type: String

    val attributes: Attribute

    /**
     * Manual and Wam attributes carry no data, and only Message holds an id.
     */
    sealed interface Attribute {
        data class Message(val messageId: String) : Attribute
        object Wam : Attribute
        object Manual : Attribute
    }

    object Manual : Trigger {
        override val type = "manual"
        override val attributes: Attribute = Attribute.Manual
    }

    /**
     * Message triggers report the type "command", not "message", and of("m1") wraps the id as
     * Attribute.Message("m1").
     */
    data class Message(override val attributes: Attribute.Message) : Trigger {
        companion object {
            fun of(messageId: String): Message = Message(Attribute.Message(messageId))
        }

        override val type: String = "command"
    }

    object Wam : Trigger {
        override val type = "wam"
        override val attributes: Attribute = Attribute.Wam
    }
}
