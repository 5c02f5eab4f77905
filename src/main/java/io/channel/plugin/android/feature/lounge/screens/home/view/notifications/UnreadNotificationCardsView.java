/*
 * Lists unread chat cards vertically, with a row of read-all and see-all controls under them, and
 * can collapse the list to its first child plus that row. setItems rebuilds every child from the
 * item list. refresh decides each child's visibility from the expanded flag, and it runs after
 * every added child and after each stack click. Clicks reach the host only through the three
 * listener functions, which do nothing until the host sets them.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.notifications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CardClickListener;
import unnamed.ViewClickHandler;

/**
 * The lounge home's unread chat cards, stacked: only the first card shows until a click on the
 * stack (ViewClickHandler kind 27) spreads them all out; another click stacks them again.
 */
public class UnreadNotificationCardsView extends LinearLayout {
    /**
     * Starts false and setItems leaves it as is, so a rebuilt list keeps its open or stacked look.
     */
    private boolean expanded;

    public UnreadNotificationCardsView(Context context) {
        this(context, null);
    }

    public UnreadNotificationCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(new ViewClickHandler(27, this));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for every child added, so each new card is hidden at once while the list is
        // stacked.
        refresh();
    }

    public void onStackClick(View v) {
        expanded = !expanded;
        refresh();
    }

    private void refresh() {
        // Collapsed with three cards: index 0 shows, indices 1 and 2 go GONE, and the controls row
        // shows. With no items the controls row is child 0 and shows either way.
        for (int i = 0; i < getChildCount(); i++) {
            // The controls row (last, once items are set) always shows.
            getChildAt(i).setVisibility(expanded || i == 0 || getChildAt(i) == controls ? VISIBLE : GONE);
        }
    }

    private Function0<Unit> onReadAllClick = () -> Unit.INSTANCE;
    private Function0<Unit> onSeeAllClick = () -> Unit.INSTANCE;
    private Function1<String, Unit> onChatClick = chatId -> Unit.INSTANCE;
    private LinearLayout controls;
    private ChTextView readAllButton;

    public void setOnReadAllClickListener(Function0<Unit> listener) {
        onReadAllClick = listener;
    }

    public void setOnSeeAllClickListener(Function0<Unit> listener) {
        onSeeAllClick = listener;
    }

    public void setOnChatClickListener(Function1<String, Unit> listener) {
        onChatClick = listener;
    }

    /** A card was clicked (CardClickListener kind 0): its chat opens. */
    public static void openChatOfCard(UnreadNotificationCardsView view, ChatMessageContentItem item, View v) {
        // With no listener set this does nothing; the host decides how the chat with this id
        // opens.
        view.onChatClick.invoke(item.getChatId());
    }

    /** "Read all" was clicked (CardClickListener's other kind; no card item): every chat is marked read. */
    public static void markAllRead(UnreadNotificationCardsView view, ChatMessageContentItem item, View v) {
        view.onReadAllClick.invoke();
    }

    /** While the chats are being marked read, "read all" can't be tapped again. */
    public void setIsReading(boolean isReading) {
        // Before the first setItems there is no button and the call is ignored. Each setItems
        // makes a new, enabled button, so the reading state must be set again afterwards.
        if (readAllButton != null) {
            readAllButton.setEnabled(!isReading);
            readAllButton.setAlpha(isReading ? 0.4f : 1f);
        }
    }

    /** One card per unread chat (who wrote and what), then the "read all" / "see all" row. */
    public void setItems(List<ChatMessageContentItem> items) {
        // Drops the old cards and the old controls row; listeners set earlier stay, since they are
        // fields.
        removeAllViews();
        for (ChatMessageContentItem item : items) {
            ChTextView card = new ChTextView(getContext());
            card.setPadding(32, 24, 32, 24);
            String name = item.getName() != null ? item.getName() : ResUtils.getUnknown(getContext());
            // E.g. name "Ann" with text "Hi" gives "Ann: Hi"; with no text, just "Ann".
            card.setText(item.getPlainText() != null ? name + ": " + item.getPlainText() : name);
            card.setOnClickListener(new CardClickListener(this, item, 0));
            addView(card);
        }
        controls = new LinearLayout(getContext());
        readAllButton = new ChTextView(getContext());
        readAllButton.setTextKey("ch.lounge.read_all");
        readAllButton.setPadding(32, 16, 32, 16);
        // Built with a null item, which markAllRead never reads.
        readAllButton.setOnClickListener(new CardClickListener(this, null, 1));
        ChTextView seeAllButton = new ChTextView(getContext());
        seeAllButton.setTextKey("ch.lounge.see_all");
        seeAllButton.setPadding(32, 16, 32, 16);
        seeAllButton.setOnClickListener(v -> onSeeAllClick.invoke());
        controls.addView(readAllButton);
        controls.addView(seeAllButton);
        addView(controls);
        refresh();
    }
}
