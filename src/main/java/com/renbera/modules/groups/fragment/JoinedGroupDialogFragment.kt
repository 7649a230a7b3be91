package com.renbera.modules.groups.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renbera.general.R
import com.renbera.modules.groups.api.model.Group

/**
 * Tells the user that they joined the group and offers its details or the My Groups tab. Callback
 * and group come through the constructor, so they are not restored if the system recreates it: a
 * recreated one is dropped.
 */
class JoinedGroupDialogFragment() : DialogFragment() {
    private lateinit var callback: JoinedGroupDialogCallback
    private lateinit var group: Group

    constructor(callback: JoinedGroupDialogCallback, group: Group) : this() {
        this.callback = callback
        this.group = group
    }

    interface JoinedGroupDialogCallback {
        fun onDialogViewDetailsClicked(group: Group)
        fun onDialogViewMyGroupsClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.groups_joined_title, group.groupName ?: ""))
            .setMessage(R.string.groups_joined_message)
            .setPositiveButton(R.string.groups_view_details) { _, _ -> callback.onDialogViewDetailsClicked(group) }
            .setNegativeButton(R.string.groups_view_my_groups) { _, _ -> callback.onDialogViewMyGroupsClicked() }
            .setNeutralButton(R.string.groups_ok) { dialog, _ -> dialog.dismiss() }
            .create()
}
