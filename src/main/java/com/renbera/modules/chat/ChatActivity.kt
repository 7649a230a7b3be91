package com.renbera.modules.chat

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ChatActivityBinding
import javax.inject.Inject

/**
 * The conversation of one chat channel: hosts [ChatFragment], which reads the channel id from this
 * activity's intent extra `com.renbera.modules.chat.ChatActivity.channelId`.
 */
class ChatActivity @Inject constructor() : FeatureActivity<ChatActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.chat_container, ChatFragment())
                .commit()
        }
    }

    override fun inflateViewBinding() {
        binding = ChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutRes(): Int = R.layout.chat_activity

    override fun getNavigationList(): ExpandableListView? = binding.navigationContent.rightDrawer

    override fun getNavigationDrawer(): DrawerLayout? = binding.navigationDrawer
}
