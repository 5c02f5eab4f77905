/*
 * Models an action of one of three kinds (web, command or wam), each pairing a fixed type string
 * with matching attributes, and makes every kind Parcelable by hand. An action writes only its
 * attribute's fields, so the type is not stored in the parcel. Reading it back must therefore go
 * through the CREATOR of the same concrete class that wrote it. Each CREATOR reads fields in
 * exactly the order writeToParcel wrote them, so changing one side without the other misaligns
 * every later read.
 */
package io.channel.plugin.android.model.api

import android.os.Parcel
import android.os.Parcelable

sealed interface Action : Parcelable {
    /**
     * Fixed per subclass: "web", "command" or "wam".
     */
    val type: String
    val attributes: Attribute

    /**
     * Field data carried by each action kind, which can be parcelled on its own.
     */
    sealed interface Attribute : Parcelable {
        data class Web(
            val url: String
        ) : Attribute {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
            }

            companion object CREATOR : Parcelable.Creator<Web> {
                override fun createFromParcel(parcel: Parcel): Web {
                    // The url is read with !!, so a parcel with a null string there fails at read
                    // time.
                    return Web(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Web?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Command(
            val appId: String,
            val name: String,
            val params: Map<String, String>?
        ) : Attribute {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes appId, name, a presence flag, then the map size and its key/value pairs.
             * Example: params {"a":"b"} writes appId, name, 1, 1, "a", "b", while null params
             * write appId, name, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(appId)
                parcel.writeString(name)
                if (params != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(params.size)
                    params.forEach {
                        parcel.writeString(it.key)
                        parcel.writeString(it.value)
                    }
                } else {
                    parcel.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<Command> {
                override fun createFromParcel(parcel: Parcel): Command {
                    val appId = parcel.readString()!!
                    val name = parcel.readString()!!
                    // A flag of 0 restores null. Any other value reads the size and that many
                    // pairs, so an empty map comes back as an empty map rather than null.
                    val params = if (parcel.readInt() != 0) {
                        val mapSize = parcel.readInt()
                        val params = mutableMapOf<String, String>()
                        repeat(mapSize) {
                            params[parcel.readString()!!] = parcel.readString()!!
                        }
                        params
                    } else {
                        null
                    }
                    return Command(appId, name, params)
                }

                override fun newArray(size: Int): Array<Command?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Wam(
            val appId: String,
            val name: String,
            val wamArgs: Map<String, Any>
        ) : Attribute {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Has no presence flag, since wamArgs is never null; only the size and the pairs
             * follow the names. Values go through writeValue, which handles only the types Parcel
             * supports.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(appId)
                parcel.writeString(name)
                parcel.writeInt(wamArgs.size)
                wamArgs.forEach {
                    parcel.writeString(it.key)
                    parcel.writeValue(it.value)
                }
            }

            companion object CREATOR : Parcelable.Creator<Wam> {
                override fun createFromParcel(parcel: Parcel): Wam {
                    val appId = parcel.readString()!!
                    val name = parcel.readString()!!
                    val wamArgsSize = parcel.readInt()
                    val wamArgs = mutableMapOf<String, Any>()
                    repeat(wamArgsSize) {
                        // Each value is read with this class's class loader, and !! makes a null
                        // value fail the read.
                        wamArgs[parcel.readString()!!] = parcel.readValue(Wam::class.java.classLoader)!!
                    }
                    return Wam(appId, name, wamArgs)
                }

                override fun newArray(size: Int): Array<Wam?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Web action; both its type and its parcel layout come from its attributes alone.
     */
    data class Web(
        override val attributes: Attribute.Web
    ) : Action {
        override val type: String
            get() = "web"

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Delegates entirely to the attribute, so the action's parcel layout is the same as its
         * attributes' layout.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            attributes.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Web> {
            override fun createFromParcel(parcel: Parcel): Web {
                return Web(Attribute.Web.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Web?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Command action; it parcels exactly as Attribute.Command, including the params presence flag.
     */
    data class Command(
        override val attributes: Attribute.Command
    ) : Action {
        override val type: String
            get() = "command"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            attributes.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Command> {
            override fun createFromParcel(parcel: Parcel): Command {
                return Command(Attribute.Command.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Command?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wam action; it parcels exactly as Attribute.Wam.
     */
    data class Wam(
        override val attributes: Attribute.Wam
    ) : Action {
        override val type: String
            get() = "wam"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            attributes.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Wam> {
            override fun createFromParcel(parcel: Parcel): Wam {
                // Reads the attribute layout directly, matching writeToParcel, which adds nothing
                // around it.
                return Wam(Attribute.Wam.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Wam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
