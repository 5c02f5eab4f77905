/*
 * Routes a tap on an unread-notification card to one of two static actions on
 * UnreadNotificationCardsView, chosen by the kind fixed at construction. The view and content item
 * captured here are passed on with the clicked View, so this one listener class serves both the
 * open-chat action and the mark-all-read action.
 */
package unnamed;

import android.view.View;

import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationCardsView;
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final UnreadNotificationCardsView view;
    public final ChatMessageContentItem item;

    public CardClickListener(UnreadNotificationCardsView view, ChatMessageContentItem item, int kind) {
        super();
        this.kind = kind;
        this.view = view;
        this.item = item;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        // kind 0 goes to openChatOfCard; any other value goes to markAllRead.
        switch(this.kind) {
        case 0: {
            UnreadNotificationCardsView.openChatOfCard(((UnreadNotificationCardsView)this.view), ((ChatMessageContentItem)this.item), v);
            return;
        }
        default: {
            UnreadNotificationCardsView.markAllRead(((UnreadNotificationCardsView)this.view), ((ChatMessageContentItem)this.item), v);
            return;
        }
        }
    }
}
