/*
 * Outgoing voice message bubble, with the same player binding and shared-player pause as the
 * incoming one.
 */
package app.ui.chat;

import android.app.Activity;

import app.adapters.InboxMessageAdapter;
import app.audio.AudioPlayer;
import app.ui.viewholder.AudioMessageLayout;

/**
 * One's own voice message bubble.
 */
public class RightAudioMessageViewHolder extends AudioMessageViewHolder {

    public RightAudioMessageViewHolder(AudioPlayer playbackController, AudioMessageLayout layout,
                                       InboxMessageAdapter.ClickListener clickListener,
                                       InboxMessageAdapter.ViewActionListener viewListener,
                                       InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        // Passing true lets the base class show "seen" under the last row once the message status
        // is above 0.
        super(playbackController, layout, clickListener, viewListener, messageListener, activity, true);
    }
}
