/*
 * Base for server answers that write themselves into the stores.
 */
package com.dordavel.channel.plugin.android.model.repo

/** A server answer that knows where it is kept: update puts it into the plugin's stores. */
abstract class BaseRepo {
    abstract fun update()
}
