package com.renbera.modules.audio

import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.AudioItemDetailsBinding

/**
 * Placeholder until the audio feature's issue: shows only the header and the drawer.
 */
class AudioDetailActivity : FeatureActivity<AudioItemDetailsBinding>() {

    override fun getLayoutRes(): Int = R.layout.audio_item_details

    override fun inflateViewBinding() {
        binding = AudioItemDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}
