package io.channel.plugin.android.util

import android.content.Intent
import android.os.Build
import java.io.Serializable

/**
 * Compatible method to get serializable value from [Intent]
 *
 * @param name
 * The name of the extra data.
 */
internal inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String): T {
    // API 33 and above uses the typed overload; older versions cast and yield null on a type
    // mismatch.
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            getSerializableExtra(name, T::class.java)
        }
        else -> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            getSerializableExtra(name) as? T
        }
    } ?: throw NullPointerException("No value for '$name'")
}
