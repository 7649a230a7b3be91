/*
 * Shows a list of ways to reach a group's leader, built from which of the leader's phone and email
 * are set. The picked option goes back to the host through ContactLeaderDialogCallback; the dialog
 * does not act on it itself. The host then calls the matching companion function, which starts a
 * dialer, a messaging app or an email chooser with the given context. Callback and group must be
 * set through the two-argument constructor before the dialog is built, because onCreateDialog
 * reads both.
 */
package com.renbera.modules.groups.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renbera.general.Log
import com.renbera.general.R
import com.renbera.modules.groups.api.model.Group

/**
 * Callback and group come through the constructor, not arguments, so they are not restored if the
 * system recreates the fragment: a recreated one is dropped.
 */
class ContactLeaderDialogFragment() : DialogFragment() {
    internal lateinit var callback: ContactLeaderDialogCallback
    internal lateinit var group: Group
    private val TAG = ContactLeaderDialogFragment::class.java.simpleName

    constructor(callback: ContactLeaderDialogCallback, group: Group) : this() {
        this.callback = callback
        this.group = group
    }

    companion object {

        /**
         * ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
         * the call.
         */
        fun callGroupLeader(group: Group, context: Context) {
            val leaderPhone = group.leaderPhone
            val i = Intent(Intent.ACTION_DIAL)
            i.data = Uri.parse("tel:$leaderPhone")
            context.startActivity(i)
        }

        /**
         * The sms: scheme sends the view intent to a messaging app addressed to the leader's
         * phone.
         */
        fun textGroupLeader(group: Group, context: Context) {
            val leaderPhone = group.leaderPhone
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("sms:$leaderPhone")
            context.startActivity(i)
        }

        fun emailGroupLeader(group: Group, context: Context) {
            // Throws if leaderEmail is null; the screens show this dialog only when a phone or an
            // email is set.
            sendEmail(group.leaderEmail!!, "Question about your group", context)
        }

        private fun sendEmail(recipient: String, subject: String, context: Context) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.data = Uri.parse("mailto:")
            intent.type = "text/plain"
            // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in one.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            try {
                //start email intent
                context.startActivity(Intent.createChooser(intent, "Choose Email Client..."))
            }
            catch (e: Exception){
                // A failed chooser launch shows the exception message as a long toast instead of
                // propagating.
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }

        }
    }

    interface ContactLeaderDialogCallback {
        fun onCallGroupLeaderCallback(group: Group)
        fun onEmailGroupLeaderCallback(group: Group)
        fun onTextGroupLeaderCallback(group: Group)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has no callback or group, so it removes itself. With showsDialog
        // off, no dialog is built from the unset fields, and dismiss drops the fragment.
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val callNumberString = resources.getString(R.string.call_number)
        val sendMessageString = resources.getString(R.string.send_message)
        val sendEmailString = resources.getString(R.string.send_email)
        // Blank values count as missing, so a phone or email that is only whitespace gets no
        // option.
        val phoneNumberValid = !group.leaderPhone.isNullOrBlank()
        val emailValid = !group.leaderEmail.isNullOrBlank()

        // Call and message both need the phone and always come first, and email comes last. With
        // only an email set, the list holds just the email item.
        val items = when {
            (phoneNumberValid && emailValid) -> arrayOf(String.format(callNumberString, group.leaderPhone!!), sendMessageString, sendEmailString)
            (phoneNumberValid) -> arrayOf(String.format(callNumberString, group.leaderPhone!!), sendMessageString)
            else -> arrayOf(sendEmailString)
        }

        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.AlertDialogContactLeaderStyle)

            builder.setTitle(it.resources.getString(R.string.contact_group_leader))
                .setItems(items, DialogInterface.OnClickListener { _, position ->
                    when (position) {
                        // Position 0 is the call item when there is a phone, and otherwise the
                        // lone email item. For example, with only an email there is one item;
                        // tapping it gives position 0, phoneNumberValid is false, and the email
                        // callback runs.
                        0, -> {
                            when {
                                (phoneNumberValid) -> callback.onCallGroupLeaderCallback(group)
                                else -> callback.onEmailGroupLeaderCallback(group)
                            }
                        }
                        1 -> callback.onTextGroupLeaderCallback(group)
                        // Position 2 exists only when both phone and email are set.
                        2 -> callback.onEmailGroupLeaderCallback(group)
                        else -> Log.d(TAG, "Bad position returned in Alert Dialog")
                    }
                })
                .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
            return builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
