package com.renbera.di.modules

import com.renbera.general.Aware3Application
import com.renbera.modules.audio.InternalMediaPlayer
import dagger.Module
import dagger.Provides

/** The app's one media player, the same that Aware3Application.getMediaPlayer() gives. */
@Module
class MediaPlayerModule {

    /**
     * Unscoped but never a new instance: every injection returns the application's shared player.
     */
    @Provides
    fun provideMediaPlayer(): InternalMediaPlayer = Aware3Application.getMediaPlayer()
}
