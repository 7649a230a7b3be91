package com.renbera.modules.chat

import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ChatProfileActivityBinding

/**
 * Placeholder until its feature's issue: a chat sender's profile, with
 * only its layout and header.
 */
class ChatProfileActivity : FeatureActivity<ChatProfileActivityBinding>() {

    override fun inflateViewBinding() {
        binding = ChatProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutRes(): Int = R.layout.chat_profile_activity
}
