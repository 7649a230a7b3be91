package com.renbera.modules.chat

import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ChatChannelActivityBinding

/**
 * Placeholder until its feature's issue: the list of the user's chat
 * channels, with only its layout and header.
 */
class ChatChannelActivity : FeatureActivity<ChatChannelActivityBinding>() {

    override fun inflateViewBinding() {
        binding = ChatChannelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutRes(): Int = R.layout.chat_channel_activity
}
