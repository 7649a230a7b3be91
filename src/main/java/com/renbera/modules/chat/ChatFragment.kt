/*
 * Shows one chat channel's messages in a list and lets the user send, read-mark and delete them
 * through Firebase Realtime Database. onCreateView resolves the user and channel, then builds
 * ChatAdapter, which loads the channel's messages from chatManager and marks unseen ones as read.
 * The fragment stores itself in chatManager.chatScreen and listens on EventBus while resumed, and
 * refreshChat swaps in a new message list. Each row uses one of three layouts, chosen by comparing
 * a message with the one before it. Writes go under apps/<appId>/channels/<channelId>, and each
 * send, read-mark or delete also stamps the channel's modified field.
 */
package com.renbera.modules.chat

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renbera.general.LinkUtils
import com.renbera.general.LogUtils
import com.renbera.general.R
import com.renbera.general.api.model.EndUser
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.ChatActivityFragmentBinding
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.helpers.GlideApp
import com.renbera.modules.chat.model.ChatMessage
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Chat screen. This is responsible for holding the conversations in a chat and interactions the user can
 * have with them.
 */

class ChatFragment : BaseFragment<FeatureViewModel, ChatActivityFragmentBinding>(true) {

    /**
     * Floating button that refreshChat shows when new data arrives while the user is not at the
     * bottom of the list; scrollToBottom hides it again.
     */
    private var unreadButton: ImageView? = null
    /**
     * Current user, set in onCreateView. Its fireBaseUser is compared with seenBy lists and
     * message senders. getView and the adapter's init dereference it with !!, so it must be set
     * before the adapter is built.
     */
    private var profile: EndUser? = null
    @Inject
    lateinit var chatManager: ChatManager
    /**
     * Resolved in onCreateView before the adapter is created. Its channelId selects messages from
     * chatManager and forms every database path here.
     */
    internal var channel: ChatChannel? = null

    private var chatAdapter: ChatAdapter? = null
    private var chatList: ListView? = null
    private var refresher: SwipeRefreshLayout? = null

    override var viewModelType: Class<out FeatureViewModel> = FeatureViewModel::class.java

    /**
     * The ViewHolder for the chat date header row.
     */
    private class ChatDateHeaderViewHolder {
        /**
         * Views are looked up once when a row is inflated and kept in the row's tag, so a recycled
         * convertView skips findViewById.
         */
        var chatAvatar: ImageView? = null
        var chatDate: TextView? = null
        var chatMessage: TextView? = null
        var chatSenderName: TextView? = null
        var chatTime: TextView? = null
    }

    /**
     * The ViewHolder for the chat picture header row.
     */
    private class ChatPictureHeaderViewHolder {
        var chatAvatar: ImageView? = null
        var chatMessage: TextView? = null
        var chatSenderName: TextView? = null
        var chatTime: TextView? = null
    }

    /**
     * The ViewHolder for the plain text chat row.
     */
    private class ChatViewHolder {
        var chatMessage: TextView? = null
        var chatTime: TextView? = null
    }

    /**
     * The ArrayAdapter for the chat rows.
     */
    inner class ChatAdapter (
            textViewResourceId: Int,
            items: ArrayList<Any>?,
            parentActivity: Activity?
    ) : ArrayAdapter<Any>(requireContext(), textViewResourceId, items!!) {

        /**
         * Taken from the host activity's system service, so the adapter needs an attached activity
         * when it is constructed.
         */
        private val inflater: LayoutInflater
        /**
         * Maps a list position to the link URL found in that row's text. The row's click listener
         * reads it at click time, and refreshChat clears it because positions shift when the list
         * is replaced.
         */
        var mappingLinksToRow: MutableMap<Int, String> = mutableMapOf()
        /**
         * TextView and link of the row being bound. It is reset at the start of each getView, and
         * the click wiring at the end of getView uses it.
         */
        var links: Pair<TextView?, String?> = Pair(null, null)
        /**
         * Source of all rows. The items list passed to ArrayAdapter is not read by getCount or
         * getView, and refreshChat replaces this list.
         */
        var messages: ArrayList<ChatMessage>

        /**
         * Loads the channel's messages and marks every unseen one as read as soon as the adapter
         * exists. This is why onCreateView sets profile and channel before constructing it.
         */
        init {
            inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            messages = chatManager.getMessages(channel!!.channelId)
            markChatAsRead(messages)
        }

        /**
         * Counts the messages list rather than ArrayAdapter's own items, so the empty list given
         * at construction has no effect.
         */
        override fun getCount(): Int {
            return messages.size
        }

        /**
         * Picks a layout from the previous message, with case-insensitive comparisons. Position 0
         * always gets a date header. If the message at 3 has the same date as 2 and the same
         * sender, it is a plain row. Same date but another sender gives a picture header. A
         * different date gives a new date header.
         */
        override fun getItemViewType(position: Int): Int {
            val viewType: Int

            if (position > 0) {
                val prevMessage = messages[position - 1]
                val currentMessage = messages[position]

                if (prevMessage.chatDate.equals(currentMessage.chatDate, true)) {
                    viewType = if(prevMessage.fireBaseUser.equals(currentMessage.fireBaseUser, true)) {
                        VIEW_TYPE_PLAIN_CHAT
                    } else {
                        VIEW_TYPE_PICTURE_HEADER
                    }
                } else {
                    viewType = VIEW_TYPE_DATE_HEADER
                }
            } else {
                viewType = VIEW_TYPE_DATE_HEADER
            }

            return viewType
        }

        /**
         * Matches the three view type constants. ListView needs every value from getItemViewType
         * to fall in 0 to this count minus 1.
         */
        override fun getViewTypeCount(): Int {
            return 3
        }

        /**
         * Builds or recycles the row for its view type. ListView only passes a convertView of the
         * same type, so the tag cast matches the holder class. Displaying a row also marks its
         * message read, and long-press and link taps are wired per bind.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val returnView: View?

            val viewType = getItemViewType(position)
            val message = messages[position]

            // Covers messages that arrive after the adapter is created. markMessageAsRead adds the
            // user to the same seenBy list, so later binds of this message skip the write.
            if (!message.seenBy!!.contains(profile!!.fireBaseUser)) {
                markMessageAsRead(message)
            }

            // Cleared first so that the click wiring at the end of getView never uses the TextView
            // from the previously bound row.
            links = Pair(null, null)

            when (viewType) {
                VIEW_TYPE_DATE_HEADER -> {
                    val dateHeaderViewHolder: ChatDateHeaderViewHolder

                    if (convertView == null) {
                        returnView = inflater.inflate(R.layout.chat_date_header_row, parent, false)

                        dateHeaderViewHolder = ChatDateHeaderViewHolder()
                        dateHeaderViewHolder.chatAvatar = returnView.findViewById(R.id.chat_avatar)
                        dateHeaderViewHolder.chatDate = returnView.findViewById(R.id.chat_date_header_text)
                        dateHeaderViewHolder.chatSenderName = returnView.findViewById(R.id.chat_header_sender_name)
                        dateHeaderViewHolder.chatMessage = returnView.findViewById(R.id.chat_header_message_text)
                        dateHeaderViewHolder.chatTime = returnView.findViewById(R.id.chat_header_sender_time)

                        returnView.tag = dateHeaderViewHolder
                    } else {
                        returnView = convertView
                        dateHeaderViewHolder = returnView.tag as ChatDateHeaderViewHolder
                    }

                    // Loads the sender's avatar through Glide when it is non-empty. Otherwise it
                    // shows the placeholder, which also replaces any image left on a recycled
                    // view.
                    if (message.getSenderAvatar() != null && !message.getSenderAvatar()!!.equals("", true)) {
                        GlideApp.with(requireContext())
                                .load(message.getSenderAvatar())
                                .into(dateHeaderViewHolder.chatAvatar!!)
                    } else {
                        dateHeaderViewHolder.chatAvatar!!.setImageDrawable(requireContext().resources.getDrawable(R.drawable.chat_profile_placeholder))
                    }

                    // Set again on every bind so that it captures this row's message. It opens
                    // ChatProfileActivity with the channel id and message id as extras.
                    dateHeaderViewHolder.chatAvatar!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            val goToProfile = Intent(context, ChatProfileActivity::class.java)
                            goToProfile.putExtra("com.renbera.modules.chat.profile.chatChannel", channel!!.channelId)
                            goToProfile.putExtra("com.renbera.modules.chat.profile.chatMessage", message.getMessageId())
                            startActivity(goToProfile)
                        }
                    })

                    // Date header rows show the display name, while picture header rows build the
                    // name from first and last name.
                    dateHeaderViewHolder.chatSenderName!!.text = message.getSenderDisplayName()
                    dateHeaderViewHolder.chatTime!!.text = message.getChatTime()

                    // checkTextForHtmlLink sets the text itself and returns the same TextView, so
                    // the reassignment below leaves the holder pointing at the same view.
                    links = checkTextForHtmlLink(dateHeaderViewHolder.chatMessage, message.getMessageText())

                    dateHeaderViewHolder.chatMessage = links.first

                    // A row is entered into mappingLinksToRow only when a link was found. Entries
                    // are cleared when the message list is replaced.
                    if (!StringUtils.isEmpty(links.second) && links.second!!.isNotEmpty()) {
                        mappingLinksToRow[position] = links.second!!
                    }

                    // Today's date is formatted as full month name, day and four-digit year in the
                    // US locale. The "today" label only replaces the date when getChatDate() uses
                    // that same pattern.
                    val todaysDate = SimpleDateFormat("MMMM d, yyyy", Locale.US).format(Date())
                    if (message.getChatDate().equals(todaysDate, true)) {
                        dateHeaderViewHolder.chatDate!!.setText(R.string.chat_date_today)
                    } else {
                        dateHeaderViewHolder.chatDate!!.text = message.getChatDate()
                    }
                }

                // Used for a message that follows the same sender on the same date, so it shows
                // only the text and time with no avatar or name.
                VIEW_TYPE_PLAIN_CHAT -> {
                    val plainChatViewHolder: ChatViewHolder
                    if (convertView == null) {
                        returnView = inflater.inflate(R.layout.chat_message_row, parent, false)

                        plainChatViewHolder = ChatViewHolder()
                        plainChatViewHolder.chatMessage = returnView.findViewById(R.id.plain_chat_message)
                        plainChatViewHolder.chatTime = returnView.findViewById(R.id.plain_chat_time)

                        returnView.tag = plainChatViewHolder
                    } else {
                        returnView = convertView
                        plainChatViewHolder = returnView.tag as ChatViewHolder
                    }

                    plainChatViewHolder.chatTime!!.text = message.getChatTime()
                    links = checkTextForHtmlLink(plainChatViewHolder.chatMessage, message.messageText)

                    plainChatViewHolder.chatMessage = links.first

                    if (!StringUtils.isEmpty(links.second) && links.second!!.isNotEmpty()) {
                        mappingLinksToRow[position] = links.second!!
                    }
                }

                // Starts a new sender's run within the same date: avatar, name, time and text, but
                // no date line.
                VIEW_TYPE_PICTURE_HEADER -> {
                    val pictureHeaderViewHolder: ChatPictureHeaderViewHolder
                    if (convertView == null) {
                        returnView = inflater.inflate(R.layout.chat_picture_header_row, parent, false)

                        pictureHeaderViewHolder = ChatPictureHeaderViewHolder()
                        pictureHeaderViewHolder.chatAvatar = returnView.findViewById(R.id.chat_header_avatar)
                        pictureHeaderViewHolder.chatSenderName = returnView.findViewById(R.id.chat_sender_name)
                        pictureHeaderViewHolder.chatMessage = returnView.findViewById(R.id.chat_message_text)
                        pictureHeaderViewHolder.chatTime = returnView.findViewById(R.id.chat_sender_time)

                        returnView.tag = pictureHeaderViewHolder
                    } else {
                        returnView = convertView
                        pictureHeaderViewHolder = returnView.tag as ChatPictureHeaderViewHolder
                    }

                    if (message.getSenderAvatar() != null && !message.getSenderAvatar()!!.equals("", true)) {
                        GlideApp.with(requireContext())
                                .load(message.getSenderAvatar())
                                .into(pictureHeaderViewHolder.chatAvatar!!)
                    } else {
                        pictureHeaderViewHolder.chatAvatar!!.setImageDrawable(requireContext().resources.getDrawable(R.drawable.chat_profile_placeholder))
                    }

                    pictureHeaderViewHolder.chatAvatar!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            val goToProfile = Intent(context, ChatProfileActivity::class.java)
                            goToProfile.putExtra("com.renbera.modules.chat.profile.chatChannel", channel!!.channelId)
                            goToProfile.putExtra("com.renbera.modules.chat.profile.chatMessage", message.getMessageId())
                            startActivity(goToProfile)
                        }
                    })

                    // Joins first and last name with a single space.
                    val userName: String = (message.getSenderFirstName() + " " + message.getSenderLastName())
                    pictureHeaderViewHolder.chatSenderName!!.text = userName
                    pictureHeaderViewHolder.chatTime!!.text = message.getChatTime()

                    links = checkTextForHtmlLink(pictureHeaderViewHolder.chatMessage, message.messageText)

                    pictureHeaderViewHolder.chatMessage = links.first

                    if (!StringUtils.isEmpty(links.second) && links.second!!.isNotEmpty()) {
                        mappingLinksToRow[position] = links.second!!
                    }
                }

                else -> returnView = convertView
            }

            // Only the user's own messages (sender matches the profile, ignoring case) get the
            // delete prompt on long press. Other rows have long clicks turned off.
            if (message.getFireBaseUser().equals(profile!!.fireBaseUser, true)) {
                returnView!!.isLongClickable = true
                returnView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        val noticeBuilder = AlertDialog.Builder(context)
                        noticeBuilder.setMessage("Would you like to delete the selected message?")
                        noticeBuilder.setCancelable(true)

                        // Confirming calls deleteChat, which removes the message and copies it
                        // under archived.
                        noticeBuilder.setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, id ->
                            deleteChat(message)
                            dialog.dismiss()
                        })
                        noticeBuilder.setNegativeButton("No", DialogInterface.OnClickListener { dialog, id ->
                            dialog.dismiss()
                        })
                        noticeBuilder.create().show()
                        return true
                    }
                })
            } else {
                returnView!!.isLongClickable = false
            }

            // When this position has a link, tapping the message text opens it with ACTION_VIEW,
            // reading the map at click time. Otherwise any listener left on a recycled TextView is
            // removed and the view is made non-clickable.
            if (mappingLinksToRow.containsKey(position)) {
                links.first!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!StringUtils.isEmpty(mappingLinksToRow[position])) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mappingLinksToRow[position]))
                            context.startActivity(browserIntent)
                        }
                    }
                })
            } else {
                links.first?.setOnClickListener(null)
                links.first?.isClickable = false
            }

            return returnView
        }

        /**
         * Asks LinkUtils.makeClickableLink for styled text and a link. If styled text comes back,
         * it is shown with LinkMovementMethod so its spans respond to taps; otherwise the raw text
         * is shown. Returns the same TextView with the link, which may be null or empty, and
         * getView treats that as no link. The message text must be non-null.
         */
        private fun checkTextForHtmlLink(tv: TextView?, text: String?): Pair<TextView?, String?> {
            val (update, link) = LinkUtils.makeClickableLink(text!!, context)
            if (update != null) {
                tv!!.text = update
                tv.movementMethod = LinkMovementMethod.getInstance()
            } else {
                tv!!.text = text
            }
            return Pair(tv, link)
        }
    }

    /**
     * Order matters here: profile and channel must be set before ChatAdapter is created, because
     * its init reads both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.chat_activity_fragment, container, false)
        // Prefers fragment arguments and falls back to the host activity's intent extras. The
        // channel id must be present in one of them.
        val extras: Bundle? = arguments ?: requireActivity().intent.extras

        profile = appSetupManager.currentUser
        chatManager.chatScreen = this

        channel = chatManager.getChannel(extras!!.getString("com.renbera.modules.chat.ChatActivity.channelId"))

        // getView is overridden, so ArrayAdapter never uses the resource id passed here to create
        // views.
        chatAdapter = ChatAdapter(R.id.chat_table, ArrayList<Any>(), activity)
        chatList = rootView.findViewById(R.id.chat_table)
        chatList!!.setAdapter(chatAdapter)
        chatList!!.setDivider(null)
        chatList!!.setDividerHeight(0)

        // Any touch on the list hides the keyboard and returns false so the list still scrolls.
        // hideKeyboard also sets transcript mode back to normal.
        chatList!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                hideKeyboard()
                return false
            }
        })

        refresher = rootView.findViewById(R.id.chat_refresh)
        // Pull-to-refresh asks chatManager for more messages. refreshChat stops the spinner when
        // the list is reloaded.
        refresher!!.setOnRefreshListener (object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresher!!.isRefreshing = true
                chatManager.getMoreMessages(channel!!.channelId)
            }
        })

        val chatInput = rootView.findViewById<EditText>(R.id.chat_text_input)
        // While the input has focus, ALWAYS_SCROLL keeps the list pinned to its newest row.
        // hideKeyboard turns this off.
        chatInput.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) chatList!!.transcriptMode = ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL
            }
        })

        val currentApp = appSetupManager.currentApp

        val sendButton = rootView.findViewById<Button>(R.id.chat_send_button)
        sendButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (chatInput.text.isEmpty()) {
                    // Nothing in the text field so do nothing.
                } else {
                    if (profile?.fireBaseUser == null || (profile?.fireBaseUser)!!.equals("", true)) {
                        // This shouldn't happen, but just in case we are having issues with our firebase user
                        // we need to display an error to the user and recommend restarting the app
                        if (!activity!!.isFinishing) {
                            val alertBuilder = AlertDialog.Builder(context)
                            alertBuilder.setMessage("An error occurred while adding your message. Please re-launch the app and try again.")
                            alertBuilder.setCancelable(true)

                            alertBuilder.setPositiveButton("OK",
                                    DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() })

                            val alert = alertBuilder.create()
                            alert.show()
                        } else {
                            // A dialog cannot be shown on a finishing activity, so the failure is
                            // only logged.
                            LogUtils.logToInsightOps("Chat message was not sent")
                        }
                    } else {
                        // push() creates a child with a generated key that sorts by creation time.
                        // The message is then written under that key.
                        val messagesReference = FirebaseDatabase.getInstance()
                                .getReference("apps/" + currentApp?.appId + "/channels/" +channel!!.channelId + "/messages")
                        val chatReference: DatabaseReference = messagesReference.push()

                        val key = chatReference.key!!
                        // The sender is the first entry in seen_by, so their own message never
                        // counts as unseen.
                        val seen: MutableList<String> = ArrayList()
                        seen.add(profile?.fireBaseUser!!)

                        val messageData: MutableMap<String, Any> = HashMap()
                        try {
                            // ServerValue.TIMESTAMP is a placeholder that the database replaces
                            // with its own time when it writes.
                            messageData["created"] = ServerValue.TIMESTAMP
                            messageData["firebase_user_id"] = profile?.fireBaseUser!!
                            messageData["message"] = chatInput.text.toString()
                            messageData["modified"] = ServerValue.TIMESTAMP
                            messageData["seen_by"] = seen
                        } catch (e: Exception) {
                            LogUtils.logExceptionToLocalAndInsightOps(e, this)
                        }

                        // The write is asynchronous with no completion listener. The input is
                        // cleared and the list scrolled straight away, without waiting for the
                        // result.
                        messagesReference.child(key).setValue(messageData)

                        markChannelAsModified()
                        chatInput.setText("")
                        scrollToBottom()
                    }
                }
            }
        })

        // Brought in front so it overlays the list, and hidden until refreshChat finds new data
        // off screen.
        unreadButton = rootView.findViewById(R.id.unread_message_button)
        unreadButton!!.bringToFront()
        unreadButton!!.visibility = View.GONE
        unreadButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                scrollToBottom()
            }
        })

        return rootView
    }

    /**
     * Delivered only while registered, between onResume and onPause. It redraws the rows without
     * reloading the message list.
     */
    @Subscribe
    fun onChatStatusUpdated(event: ChatUpdatedEvent) {
        if (chatAdapter != null) chatAdapter!!.notifyDataSetChanged()
    }

    /**
     * Registers on EventBus and sets chatManager.chatScreen again, since onPause clears it. It
     * also publishes the channel name as the title through the view model.
     */
    override fun onResume() {
        super.onResume()

        EventBus.getDefault().register(this)
        chatManager.chatScreen = this
        viewModel!!.title.value = channel?.channelName
    }

    /**
     * Undoes onResume's registration so that no events or chatManager updates reach a paused
     * screen.
     */
    override fun onPause() {
        super.onPause()

        EventBus.getDefault().unregister(this)
        chatManager.chatScreen = null
    }

    override fun onDestroy() {
        super.onDestroy()

        chatManager.chatScreen = null
    }

    /**
     * Writes the server's timestamp to the channel's modified field. Send, read-mark and delete
     * each call it after their own write.
     */
    private fun markChannelAsModified() {
        val database = FirebaseDatabase.getInstance()
                .getReference("apps/" + appSetupManager.currentApp?.appId + "/channels/" + channel!!.channelId)
        database.child("modified").setValue(ServerValue.TIMESTAMP)
    }

    /**
     * Adds the user to the message's local seenBy list and writes the whole list to seen_by,
     * replacing the stored value. It then touches the channel's modified field, so each call makes
     * two writes.
     */
    private fun markMessageAsRead(message: ChatMessage) {
        val currentApp = appSetupManager.currentApp
        val database = FirebaseDatabase.getInstance()
                .getReference("apps/" + currentApp?.appId + "/channels/" +
                        channel!!.channelId + "/messages/" + message.getMessageId())

        message.seenBy!!.add(profile!!.fireBaseUser)
        database.child("seen_by").setValue(message.seenBy)

        markChannelAsModified()
    }

    /**
     * Called once from the adapter's init. Every unseen message costs one seen_by write and one
     * channel write.
     */
    private fun markChatAsRead(messages: List<ChatMessage>) {
        for (message: ChatMessage in messages) {
            if (!message.seenBy!!.contains(profile!!.fireBaseUser)) markMessageAsRead(message)
        }
    }

    /**
     * Reloads messages from chatManager. The last visible position and old last index are captured
     * before the swap. With 10 rows and row 9 visible, the list scrolls to the new bottom; with
     * only row 6 visible, the unread button appears instead. A delete does neither.
     */
    fun refreshChat(isDelete: Boolean) {
        refresher!!.isRefreshing = false

        val lastVisiblePosition = chatList!!.lastVisiblePosition
        val currentLastItem = chatAdapter!!.count - 1

        chatAdapter!!.messages = chatManager.getMessages(channel!!.channelId)
        chatAdapter!!.mappingLinksToRow.clear()
        chatAdapter!!.notifyDataSetChanged()

        if (!isDelete) {
            if (currentLastItem == lastVisiblePosition) {
                scrollToBottom()
            } else {
                unreadButton!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Scrolls to the last row of the current list and hides the unread button.
     */
    private fun scrollToBottom() {
        val currentLastItem = chatAdapter!!.count - 1

        chatList!!.smoothScrollToPosition(currentLastItem)
        unreadButton!!.visibility = View.GONE
    }

    /**
     * Turns off always-scroll, then hides the soft keyboard and clears focus from whichever view
     * holds it, if any.
     */
    private fun hideKeyboard() {
        chatList!!.transcriptMode = ListView.TRANSCRIPT_MODE_NORMAL

        if (requireActivity().currentFocus != null) {
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
            requireActivity().currentFocus!!.clearFocus()
        }
    }

    /**
     * Removes the message from messages and writes a copy under archived with the same id. The
     * copy keeps the original created value but takes a new server modified time, and the channel
     * is then touched.
     */
    internal fun deleteChat(chat: ChatMessage) {
        val currentApp = appSetupManager.currentApp
        val deleteChat = FirebaseDatabase.getInstance()
                .getReference("apps/" + currentApp?.appId + "/channels/" +
                        channel!!.channelId + "/messages/" + chat.getMessageId())
            deleteChat.removeValue()

        val saveChat = FirebaseDatabase.getInstance()
                .getReference("apps/" + currentApp?.appId + "/channels/" +
                        channel!!.channelId + "/archived/" + chat.getMessageId())
        val savedMessage: MutableMap<String, Any?> = HashMap()

        savedMessage["created"] = chat.created
        savedMessage["modified"] = ServerValue.TIMESTAMP

        savedMessage["message"] = chat.messageText
        savedMessage["firebase_user_id"] = chat.fireBaseUser
        savedMessage["seen_by"] = chat.seenBy
        saveChat.setValue(savedMessage)

        markChannelAsModified()
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    override fun getLayoutRes(): Int {
        return R.layout.chat_activity_fragment
    }

    /**
     * View type ids returned by getItemViewType. They must stay within 0 to getViewTypeCount()
     * minus 1.
     */
    companion object {
        private const val VIEW_TYPE_DATE_HEADER = 0
        private const val VIEW_TYPE_PICTURE_HEADER = 1
        private const val VIEW_TYPE_PLAIN_CHAT = 2
    }
}
