/*
 * Shows a one-button alert whose OK only closes it. It holds no group or callback, so nothing
 * needs restoring if the system recreates it.
 */
package com.renbera.modules.groups.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renbera.general.R

/**
 * Tells the user that the group has no leader to contact.
 */
class LeaderNotAvailableDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.no_assigned_group_leader)
            .setMessage(R.string.no_assigned_group_leader_message)
            .setPositiveButton(R.string.groups_ok) { dialog, _ -> dialog.dismiss() }
            .create()
}
