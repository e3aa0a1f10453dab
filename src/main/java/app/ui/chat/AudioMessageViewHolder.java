/*
 * Binds a voice message's audio URL into the layout's own player view and links that player to the
 * chat's shared playback controller. The public constructor builds an incoming bubble, and
 * subclasses pass outgoing through the protected one. When the bubble's player starts, the
 * listener set in the constructor pauses the shared controller.
 */
package app.ui.chat;

import android.app.Activity;

import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.audio.AudioPlayer;
import app.ui.viewholder.AudioMessageLayout;

/**
 * Incoming voice message bubble, played by its own player view. Starting it pauses the chat's
 * shared audio player, so two sounds never play at once.
 */
public class AudioMessageViewHolder extends ChatBubbleViewHolder {

    private final AudioMessageLayout audioLayout;

    public AudioMessageViewHolder(AudioPlayer playbackController, AudioMessageLayout layout,
                                  InboxMessageAdapter.ClickListener clickListener,
                                  InboxMessageAdapter.ViewActionListener viewListener,
                                  InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        this(playbackController, layout, clickListener, viewListener, messageListener, activity, false);
    }

    protected AudioMessageViewHolder(AudioPlayer playbackController, AudioMessageLayout layout,
                                     InboxMessageAdapter.ClickListener clickListener,
                                     InboxMessageAdapter.ViewActionListener viewListener,
                                     InboxMessageAdapter.MessageListener messageListener, Activity activity,
                                     boolean outgoing) {
        super(layout, clickListener, viewListener, messageListener, activity, outgoing);
        this.audioLayout = layout;
        // Registered once per holder, not on every bind, so a recycled holder keeps the same
        // listener; a null controller just skips the pause.
        layout.getAudioPlayer().setOnPlayListener(() -> {
            if (playbackController != null) {
                playbackController.pause();
            }
        });
    }

    @Override
    protected void bindContent(InboxMessage message) {
        // A message with no audio object passes null as the URL instead of failing on the missing
        // object.
        audioLayout.getAudioPlayer().setMediaInfo(message.getAudio() != null ? message.getAudio().getUrl() : null, 0);
    }
}
