package com.mingle.twine.models;

import java.io.File;

/**
 * A voice message as the audio player plays it: a local file, when there is one, is played instead
 * of the url. progress (0..1) and playbackState (ExoAudioPlayer.getPlaybackState values) follow
 * the playback.
 */
public class AudioMessageModel {
    private final int id;
    private final String url;
    private final File file;
    private float progress;
    private int playbackState = -1;

    public AudioMessageModel(int id, String url, File file) {
        this.id = id;
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
    }
}
