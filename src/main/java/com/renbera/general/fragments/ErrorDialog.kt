package com.renbera.general.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * An error message with one button; onDismiss runs when the button is pressed. These come through
 * the constructor, so a dialog that the system recreates without them is dropped.
 */
class ErrorDialog(
    private val title: String? = null,
    private val message: String? = null,
    private val button: String = "Ok",
    private val onDismiss: Runnable? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(button) { _, _ -> onDismiss?.run() }.create()
}
