/*
 * Names the three codes the screens branch on; of scans them in order, so 500 or 404 gets null.
 */
package com.dordavel.channel.plugin.android.network

/** The chat server's answer codes the plugin screens react to. */
enum class HttpStatus(val code: Int) {
    UNAUTHORIZED(401),
    UNPROCESSABLE_ENTITY(422),
    FORBIDDEN(403);

    companion object {
        /** The status of a code, or null for codes no screen treats specially. */
        @JvmStatic
        fun of(code: Int): HttpStatus? = values().firstOrNull { it.code == code }
    }
}
