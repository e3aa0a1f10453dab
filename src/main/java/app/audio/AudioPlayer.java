package app.audio;

import com.mingle.twine.models.AudioMessageModel;

/**
 * Plays the audio messages of a conversation, one at a time (ExoAudioPlayer).
 */
public interface AudioPlayer {

    void play(AudioMessageModel model);

    void pause();

    void addListener(AudioPlayerListener listener);

    void release();
}
