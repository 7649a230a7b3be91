package com.renbera.modules.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ChatChannelActivityBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The user's chat channels, each with its count of unread messages; a channel opens its
 * conversation in [ChatActivity].
 */
class ChatChannelActivity : FeatureActivity<ChatChannelActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.chatChannelTable.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, ChatActivity::class.java)
                .putExtra("com.renbera.modules.chat.ChatActivity.channelId", chatManager.channels[position].channelId))
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        chatManager.refreshChannels()
        onChatUpdated(ChatUpdatedEvent())
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /** Lists the channels again whenever the chat state changes. */
    @Subscribe
    fun onChatUpdated(event: ChatUpdatedEvent) {
        binding.chatChannelTable.adapter = object : ArrayAdapter<ChatChannel>(this, android.R.layout.simple_list_item_2, android.R.id.text1, chatManager.channels) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent)
                val channel = getItem(position)!!
                row.findViewById<TextView>(android.R.id.text1).text = channel.channelName
                val unread = chatManager.getUnreadCount(channel.channelId)
                row.findViewById<TextView>(android.R.id.text2).text = if (unread > 0) getString(R.string.chat_channel_unread, unread) else ""
                return row
            }
        }
    }

    override fun inflateViewBinding() {
        binding = ChatChannelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutRes(): Int = R.layout.chat_channel_activity

    override fun getNavigationList(): ExpandableListView? = binding.navigationContent.rightDrawer

    override fun getNavigationDrawer(): DrawerLayout? = binding.navigationDrawer
}
