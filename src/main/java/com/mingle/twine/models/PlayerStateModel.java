package com.mingle.twine.models;

/**
 * A playback state of the audio player (ExoAudioPlayer.getPlaybackState values) and the message it
 * concerns.
 */
public class PlayerStateModel {
    private final int state;
    private final AudioMessageModel model;

    public PlayerStateModel(int state, AudioMessageModel model) {
        this.state = state;
        this.model = model;
    }

    public int getState() {
        return state;
    }

    public AudioMessageModel getModel() {
        return model;
    }
}
