/*
 * Binds a host message row. bind records the id of the message shown and its original text. The
 * static callbacks check that id before acting, because a recycled row may by then show another
 * message. A translation swaps the text in place, and the original is kept for the case where
 * nothing was translated.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.util.IntentUtils;

import java.util.List;

/**
 * A row of the chat list showing a manager's or bot's message: its text (original or
 * translated), its files and the preview of a link it holds.
 */
public class HostMessageHolder extends RecyclerView.ViewHolder {
    private final TextView messageText;

    /** The id of the message this row shows now; rows are reused for other messages. */
    private String messageId;
    /**
     * Kept so the original text can come back when a translation arrives without translated text.
     */
    private String originalText;
    private List files;

    public HostMessageHolder(View itemView, TextView messageText) {
        super(itemView);
        this.messageText = messageText;
    }

    /** Shows the message's text; a translation arriving later replaces it. */
    public void bind(String messageId, String text) {
        this.messageId = messageId;
        this.originalText = text;
        messageText.setText(text);
    }

    /**
     * The link preview of a message was clicked: its page opens in the browser, if the row still
     * shows that message.
     */
    public static void openLinkPreview(HostMessageHolder holder, String messageId, WebPage webPage) {
        // A null messageId never matches, so the click is ignored. A click made for message "a"
        // opens nothing once the row has been rebound to message "b".
        if (messageId != null && messageId.equals(holder.messageId)) {
            IntentUtils.setUrl(holder.itemView.getContext(), webPage.getUrl()).startActivity();
        }
    }

    /**
     * A translation of the shown message arrived: the row shows the translated text, or the
     * original again when the translation has no text; the files stay as they are.
     */
    public static void showTranslation(HostMessageHolder holder, List files, TranslationInfo translation) {
        // A translation for a message this row no longer shows is dropped, so it never lands on a
        // recycled row.
        if (!translation.getMessageId().equals(holder.messageId)) {
            return;
        }

        holder.files = files;
        // When isTranslated is false, the original text stored by bind is shown again.
        holder.messageText.setText(translation.isTranslated() ? translation.getText() : holder.originalText);
    }
}
