package com.renbera.modules.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The app's one audio player, whose item the drawer's media row shows and controls.
 */
public class InternalMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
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
        // No item means not playing, whatever state the player is in.
        return itemId != null && player.isPlaying();
    }

    /** Makes the audio at url the player's item, identified by that url, and starts it once it is loaded. */
    public void play(String url, String title, String artwork) throws IOException {
        // reset returns the player to idle from any state, which setDataSource requires.
        player.reset();
        prepared = false;
        // Cleared first, so a failing setDataSource leaves no item rather than the old one.
        itemId = null;
        player.setDataSource(url);
        itemId = url;
        itemTitle = title;
        itemArtwork = artwork;
        // Playback starts only once the asynchronous prepare ends. Until then start and seekTo do
        // nothing, and duration and position read 0.
        player.setOnPreparedListener(loaded -> {
            prepared = true;
            loaded.start();
        });
        player.prepareAsync();
    }

    public void start() {
        if (prepared) player.start();
    }

    public void pause() {
        if (isPlaying()) player.pause();
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void seekTo(int millis) {
        if (prepared) player.seekTo(millis);
    }
}
