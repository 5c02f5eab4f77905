/*
 * Holds the fields every message preview item shares, all fixed at construction, and leaves the
 * author's avatar and name to each subclass. As a ProfileEntity, any item can go straight to a
 * view that takes a profile, such as ChAvatarView.set.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * What a message preview shows: who wrote it (name and avatar), its chat, its content (text,
 * blocks, files, link preview, buttons, form, call), when it was written, a badge, and whether it
 * was deleted or is shown dimmed.
 */
internal abstract class BaseMessageContentItem(
    val chatId: String,
    val messageId: String?,
    val plainText: String?,
    val blocks: List<Block>?,
    val files: List<File>?,
    val webPage: WebPage?,
    val buttons: List<Button>?,
    val form: Form?,
    val timestamp: Long,
    val badgeItem: BadgeItem?,
    val isMessageDelete: Boolean,
    val shouldDim: Boolean,
    val messageMeet: MessageMeet?,
) : ProfileEntity {
    /**
     * Abstract so each subclass picks where the author comes from; WelcomeMessageContentItem, for
     * one, takes the channel's.
     */
    abstract override val avatarUrl: String?
    abstract override val name: String?
}
