/*
 * Shows the group currently selected in the shared GroupsViewModel and lets the user save it or
 * contact its leader. Every change to selectedGroup rebinds the whole screen through bindGroup.
 * That rebind also reattaches the click listeners, so they act on the latest group. Contact
 * choices come back from ContactLeaderDialogFragment through the callback methods, which pass them
 * to that class's companion launchers with this fragment's context.
 */
package com.renbera.modules.groups.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentGroupDetailBinding
import com.renbera.helpers.GlideApp
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.viewmodel.GroupsViewModel
import org.apache.commons.lang3.StringUtils

class GroupDetailFragment: BaseFragment<GroupsViewModel, FragmentGroupDetailBinding>(true),
    ContactLeaderDialogFragment.ContactLeaderDialogCallback{

    override var viewModelType: Class<out GroupsViewModel> = GroupsViewModel::class.java

    override fun getLayoutRes(): Int {
        return R.layout.fragment_group_detail
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Because the observer is registered in onCreateView, a value selectedGroup already holds
        // is bound as soon as the view exists.
        viewModel.selectedGroup.observe(this, Observer {
            bindGroup()
        })
        return view
    }

    private fun bindGroup() {
        // With no selected group nothing is bound, and the views keep whatever they showed before.
        viewModel.selectedGroup.value?.let { group ->
            group.image?.let {
                val imagePath = "https://images.example/api/image/$it"
                GlideApp.with(binding.root.context)
                    .load(imagePath)
                    .fitCenter()
                    .fallback(R.drawable.photo_placeholder)
                    .into(binding.groupImage)
            }
            binding.groupName.text = group.groupName
            binding.aboutText.text = group.about
            binding.snippet.text = group.snippet

            // Without a leader the label is cleared, so a previous group's leader does not stay on
            // screen.
            if (group.leader != null) {
                binding.groupLeader.text = String.format("Leader: %s %s",
                    group.leader?.firstName, group.leader?.lastName)
            } else {
                binding.groupLeader.text = ""
            }

            // Additional Details
            if(StringUtils.isNotEmpty(group.additionalDetails)) {
                binding.additionalDetailsTitle.visibility = View.VISIBLE
                binding.additionalDetails.visibility = View.VISIBLE
                binding.additionalDetails.text = group.additionalDetails
            } else {
                binding.additionalDetailsTitle.visibility = View.GONE
                binding.additionalDetails.visibility = View.GONE
            }

            // The bookmark icon is set only here. After a save click it changes only once
            // selectedGroup delivers a group with a new isSaved value.
            if (group.isSaved) {
                binding.saveGroupIcon.setImageResource(R.drawable.ic_bookmark)
            } else {
                binding.saveGroupIcon.setImageResource(R.drawable.ic_bookmark_outline)
            }

            binding.saveGroup.setOnClickListener {
                viewModel.onSaveGroupClicked(group)
            }
            binding.contactLeaderButton.setOnClickListener {
                // This fragment is passed as the callback, so dialog choices come back here and
                // run with this fragment's context. A group with no leader's email or phone says so.
                if (group.leaderEmail.isNullOrEmpty() && group.leaderPhone.isNullOrEmpty()) LeaderNotAvailableDialogFragment().show(childFragmentManager, null)
                else ContactLeaderDialogFragment(this, group).show(childFragmentManager, "ContactLeaderDialogFragment")
            }
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached when the dialog reports a
     * choice.
     */
    override fun onCallGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.callGroupLeader(group, requireContext())
    }

    override fun onTextGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.textGroupLeader(group, requireContext())
    }

    override fun onEmailGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.emailGroupLeader(group, requireContext())
    }
}
