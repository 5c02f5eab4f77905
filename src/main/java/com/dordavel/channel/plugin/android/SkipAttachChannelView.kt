package com.dordavel.channel.plugin.android

/**
 * Marks an activity on which the chat plugin attaches no launcher button.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipAttachChannelView
