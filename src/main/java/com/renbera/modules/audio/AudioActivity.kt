package com.renbera.modules.audio

import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.AudioListviewBinding

/**
 * Placeholder until the audio feature's issue: shows only the header and the drawer. AppSupport
 * starts it with the extras named below.
 */
class AudioActivity : FeatureActivity<AudioListviewBinding>() {

    companion object {
        const val CONFIG_URL = "com.renbera.modules.audio.configurl"
        const val IS_PODCAST = "com.renbera.modules.audio.ispodcast"
        const val JUMP_TO_DETAILS = "com.renbera.modules.audio.jumptodetails"
        const val AUDIO_MODULE_ID = "com.renbera.modules.audio.moduleid"
    }

    override fun getLayoutRes(): Int = R.layout.audio_listview

    override fun inflateViewBinding() {
        binding = AudioListviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}
