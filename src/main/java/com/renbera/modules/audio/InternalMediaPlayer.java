package com.renbera.modules.audio;

import android.media.MediaPlayer;

/**
 * The app's one audio player, whose item the drawer's media row shows and controls.
 */
public class InternalMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private String itemId;
    private String itemTitle;
    private String itemArtwork;

    public String getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemArtwork() {
        return itemArtwork;
    }

    public boolean isPlaying() {
        return itemId != null && player.isPlaying();
    }

    public void start() {
        if (itemId != null) player.start();
    }

    public void pause() {
        if (isPlaying()) player.pause();
    }
}
