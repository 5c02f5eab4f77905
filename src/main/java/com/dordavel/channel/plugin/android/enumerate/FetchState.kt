/*
 * The three outcomes a lounge data fetch can be in.
 */
package com.dordavel.channel.plugin.android.enumerate

/** Where a fetch of the lounge's data stands. */
enum class FetchState {
    LOADING,
    COMPLETE,
    FAILED,
}
