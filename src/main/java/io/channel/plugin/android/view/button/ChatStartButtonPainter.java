/*
 * A one-method contract for views that repaint themselves from a colour set the caller hands in.
 */
package io.channel.plugin.android.view.button;

import io.channel.plugin.android.model.color.ChatStartButtonColorSet;

/**
 * A chat start button that takes the channel's button colors (the new chat button).
 */
public interface ChatStartButtonPainter {
    void applyColorSet(ChatStartButtonColorSet colorSet);
}
