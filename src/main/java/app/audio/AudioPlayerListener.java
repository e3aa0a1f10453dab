package app.audio;

import com.mingle.twine.models.AudioMessageModel;
import com.mingle.twine.models.PlayerStateModel;

/**
 * Told by an AudioPlayer what its playback does.
 */
public interface AudioPlayerListener {

    /** Another message took over the player. */
    void onModelChanged(AudioMessageModel oldModel, AudioMessageModel newModel);

    void onStateChanged(PlayerStateModel playerState);

    void onPlaybackCompleted(AudioMessageModel model);

    void onError(String message);
}
