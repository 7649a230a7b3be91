/*
 * Shows the group currently held in the shared GroupsViewModel and rebinds the views each time
 * selectedGroup changes. The action button opens a popup menu whose only entry leads to a
 * confirmation dialog; confirming calls viewModel.leaveGroup. The contact button opens either
 * LeaderNotAvailableDialogFragment or ContactLeaderDialogFragment. The latter reports the chosen
 * action back through the callback interface, and those methods delegate to static helpers on that
 * dialog class.
 */
package com.renbera.modules.groups.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentJoinedGroupDetailBinding
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.viewmodel.GroupsViewModel
import com.renbera.helpers.GlideApp
import org.apache.commons.lang3.StringUtils

class JoinedGroupDetailFragment : BaseFragment<GroupsViewModel, FragmentJoinedGroupDetailBinding>(sharedViewModel = true),
    ContactLeaderDialogFragment.ContactLeaderDialogCallback {
    override fun getLayoutRes(): Int = R.layout.fragment_joined_group_detail

    override var viewModelType: Class<out GroupsViewModel> = GroupsViewModel::class.java
        get() = GroupsViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // setup observers
        viewModel.selectedGroup.observe(viewLifecycleOwner, Observer { newGroup ->
            bindGroup()
        })

        return view
    }

    private fun bindGroup() {
        // Reads the LiveData value rather than the observer argument. A null group returns early
        // and leaves the earlier bound content in place.
        val g = viewModel.selectedGroup.value ?: return
        if (g.image == null) {
            binding.groupImage.visibility = View.GONE
        } else {
            g.image?.let { image ->
                val imageUrl = "https://media-host.example/api/image/${image.toInt()}"
                GlideApp.with(binding.root.context).load(imageUrl).fitCenter().fallback(R.drawable.photo_placeholder).into(binding.groupImage)
            }
        }

        binding.groupName.text = g.groupName
        binding.aboutText.text = g.about
        binding.snippet.text = g.snippet

        if (g.leader != null) {
            // Java's %s prints a null name as "null", so firstName "Ana" with a null lastName
            // gives "Leader: Ana null".
            binding.groupLeader.text = String.format("Leader: %s %s", g.leader?.firstName, g.leader?.lastName)
        } else {
            binding.groupLeader.text = ""
        }

        // isNotEmpty is false for both null and "". The section's title and body are therefore
        // shown or hidden together.
        if (StringUtils.isNotEmpty(g.additionalDetails)) {
            binding.additionalDetailsTitle.visibility = View.VISIBLE
            binding.additionalDetails.visibility = View.VISIBLE
            binding.additionalDetails.text = g.additionalDetails
        } else {
            binding.additionalDetailsTitle.visibility = View.GONE
            binding.additionalDetails.visibility = View.GONE
        }

        // Listeners are replaced on every bind and capture g, so a click always acts on the group
        // from the latest bind.
        binding.actionButton.setOnClickListener { onActionButtonClicked(g) }
        binding.contactLeaderButton.setOnClickListener {
            // The "not available" dialog appears only when both email and phone are null or empty.
            // Either one is enough to open the contact dialog.
            if (g.leaderEmail.isNullOrEmpty() && g.leaderPhone.isNullOrEmpty()) LeaderNotAvailableDialogFragment().show(childFragmentManager, null)
            else ContactLeaderDialogFragment(this, g).show(childFragmentManager, null)
        }
    }

    internal fun onActionButtonClicked(group: Group) {
        val context = this.context ?: return
        val pop = PopupMenu(context, binding.actionButton)
        pop.menu.add("Leave Group")
        pop.setOnMenuItemClickListener { item ->
            val title = item.title
            // The item is matched by its title, so this literal must stay equal to the one passed
            // to menu.add.
            if (title == "Leave Group") {
                onLeaveGroupClicked(group)
            }

            // Returning true marks every item click as handled.
            return@setOnMenuItemClickListener true
        }
        pop.show()
    }

    private fun onLeaveGroupClicked(group: Group) {
        val context = this.context ?: return
        val builder = AlertDialog.Builder(context)

        builder.setTitle("Are You Sure?")
            .setMessage("Leaving the group will erase your activity within the group. Are you sure?")
            .setPositiveButton("Leave Group") { di, i ->
                viewModel.leaveGroup(group)
            }
            .setNegativeButton("Cancel") { di, i ->
                di.dismiss()
            }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * These callbacks receive the group from ContactLeaderDialogFragment. requireContext throws if
     * this fragment is no longer attached.
     */
    override fun onCallGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.callGroupLeader(group, requireContext())
    }

    override fun onEmailGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.emailGroupLeader(group, requireContext())
    }

    override fun onTextGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.textGroupLeader(group, requireContext())
    }
}
