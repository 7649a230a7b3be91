/*
 * Fills a sender profile screen from a chat message that chatManager already holds. onCreate takes
 * the channel and message ids from the intent, finds that message, and copies its sender fields
 * into the name, picture and online views. The same binding also supplies the navigation drawer
 * and its list to the base activity.
 */
package com.renbera.modules.chat

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ChatProfileActivityBinding
import com.renbera.helpers.GlideApp

/**
 * The profile of a message's sender, opened from the sender's avatar with the extras
 * `com.renbera.modules.chat.profile.chatChannel` and `...chatMessage`: name, photo and online state.
 */
class ChatProfileActivity : FeatureActivity<ChatProfileActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a channel id the screen stays unfilled, but the activity is not finished.
        val channelId = intent.getStringExtra("com.renbera.modules.chat.profile.chatChannel") ?: return
        val messageId = intent.getStringExtra("com.renbera.modules.chat.profile.chatMessage")
        // This also stops, leaving the views empty, when no message of that channel has the given
        // id.
        val message = chatManager.getMessages(channelId).firstOrNull { it.messageId == messageId } ?: return
        // The display name is used whenever it is non-null, even if empty. Otherwise the non-null
        // parts are joined, so first "Ana" and last null give "Ana", and both null give an empty
        // name.
        binding.chatProfileName.text = message.senderDisplayName ?: listOfNotNull(message.senderFirstName, message.senderLastName).joinToString(" ")
        if (message.senderAvatar.isNullOrEmpty()) binding.chatProfilePicture.setImageResource(R.drawable.chat_profile_placeholder)
        else GlideApp.with(this).load(message.senderAvatar).placeholder(R.drawable.chat_profile_placeholder).into(binding.chatProfilePicture)
        // The indicator shows a color resource as its image, and the status text below follows the
        // same flag.
        binding.chatProfileOnlineIndicator.setImageResource(if (message.isSenderOnline) R.color.chat_online else R.color.chat_offline)
        binding.chatProfileOnlineStatus.setText(if (message.isSenderOnline) R.string.chat_online else R.string.chat_offline)
    }

    override fun inflateViewBinding() {
        binding = ChatProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutRes(): Int = R.layout.chat_profile_activity

    override fun getNavigationList(): ExpandableListView? = binding.navigationContent.rightDrawer

    override fun getNavigationDrawer(): DrawerLayout? = binding.navigationDrawer
}
