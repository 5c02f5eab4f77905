/*
 * Gives a popup alert: vibrates for the given milliseconds when the device has a vibrator, then
 * plays the default notification sound.
 */
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** Rings the notification sound and vibrates for a while when a popup message arrives. */
object AlarmCenter {
    @JvmStatic
    fun alarm(context: Context, durationMillis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() == true) {
            // VibrationEffect exists from API 26 (O); older devices use the deprecated call that
            // takes a duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(durationMillis)
            }
        }
        // With no default notification sound there is no sound, but the vibration has already run.
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) ?: return
        RingtoneManager.getRingtone(context, uri)?.play()
    }
}
