/*
 * Shows one AudioItem passed as the ITEM extra and drives the shared mediaPlayer for it. The
 * controls act on this item only when the player's itemId equals the item's url. Otherwise they
 * show a stopped state with zero times. A ticker repaints the controls every second while the
 * screen is resumed, and each button press repaints them at once.
 */
package com.renbera.modules.audio

import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.SeekBar
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.CommonUtilities
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.AudioItemDetailsBinding
import com.renbera.helpers.GlideApp
import java.io.IOException

/**
 * One sermon or podcast episode, played through the app's one player (the one the drawer's media row
 * shows): play/pause, the seek bar, and the elapsed and total time.
 */
class AudioDetailActivity : FeatureActivity<AudioItemDetailsBinding>() {

    companion object {
        const val ITEM = "com.renbera.modules.audio.item"
    }

    private lateinit var item: AudioItem

    /**
     * Reposts itself on the root view each second, so it keeps running until onPause removes it.
     */
    private val ticker = object : Runnable {
        override fun run() {
            showPlayerState()
            binding.root.postDelayed(this, 1000)
        }
    }

    override fun getLayoutRes(): Int = R.layout.audio_item_details

    override fun inflateViewBinding() {
        binding = AudioItemDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra comes back as a Serializable and must be present; AudioActivity puts an
        // AudioItem there.
        item = intent.getSerializableExtra(ITEM) as AudioItem
        binding.audioDetailTitle.text = item.title
        binding.audioDetailDescription.text = item.description
        // Empty artwork skips both loads; the same picture fills the image and the
        // blurred-or-plain background view alike.
        if (item.artwork.isNotEmpty()) {
            GlideApp.with(this).load(item.artwork).into(binding.audioDetailImage)
            GlideApp.with(this).load(item.artwork).into(binding.audioDetailBackground)
        }
        binding.playPause.setOnClickListener {
            try {
                when {
                    // When the player holds another item or none, play loads this one and replaces
                    // what was playing; otherwise the button toggles between pause and start.
                    mediaPlayer.itemId != item.url -> mediaPlayer.play(item.url, item.title, item.artwork)
                    mediaPlayer.isPlaying -> mediaPlayer.pause()
                    else -> mediaPlayer.start()
                }
            } catch (e: IOException) {
                // play can throw IOException when the url cannot be used as a source; the user
                // sees an error and the controls are still repainted below.
                CommonUtilities.logException(e)
                showError("This item can't be played right now.")
            }
            showPlayerState()
            // mAdapter, when set, is told to redraw so views built from the player's state follow
            // the change.
            mAdapter?.notifyDataSetChanged()
        }
        binding.audioBarSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser filters out the progress showPlayerState sets every second, which would
                // otherwise seek the player to where it already is; seeking is also ignored while
                // another item is loaded.
                if (fromUser && mediaPlayer.itemId == item.url) mediaPlayer.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs once now so the controls are current on return, and that run schedules the next
        // tick.
        ticker.run()
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticker while the screen is not in front.
        binding.root.removeCallbacks(ticker)
    }

    /** The button, seek bar and times follow the player while this item is its item. */
    private fun showPlayerState() {
        val current = mediaPlayer.itemId == item.url
        binding.playPause.setImageResource(if (current && mediaPlayer.isPlaying) R.drawable.side_menu_pause else R.drawable.side_menu_play)
        val duration = if (current) mediaPlayer.duration else 0
        val position = if (current) mediaPlayer.currentPosition else 0
        // Max and progress are both in milliseconds, so the thumb sits at the played fraction; for
        // another item both are 0.
        binding.audioBarSeek.max = duration
        binding.audioBarSeek.progress = position
        binding.audioElapsed.text = time(position)
        binding.audioDuration.text = time(duration)
    }

    /**
     * Minutes are not folded into hours: 125000 ms shows "2:05" and 3725000 ms shows "62:05".
     */
    private fun time(millis: Int) = "%d:%02d".format(millis / 60000, millis / 1000 % 60)
}
