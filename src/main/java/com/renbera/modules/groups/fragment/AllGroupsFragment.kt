/*
 * Shows every group in a swipe-to-refresh list and passes row taps, dialog choices and refreshes
 * to the shared GroupsViewModel. It reacts to three LiveData streams: a new groups list rebuilds
 * the adapter and stops the spinner, saved groups update the adapter in place, and a joined group
 * opens a confirmation dialog. Joining spans several calls: onJoinGroupClicked disables the row
 * and remembers it, the joined-group observer re-enables it and shows the dialog, and
 * setUserVisibleHint redraws the remembered row when the tab is shown again.
 */
package com.renbera.modules.groups.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentAllGroupsBinding
import com.renbera.modules.groups.adapter.AllGroupsAdapter
import com.renbera.modules.groups.adapter.GroupsActivityPagerAdapter
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.viewmodel.GroupsViewModel

class AllGroupsFragment : BaseFragment<GroupsViewModel, FragmentAllGroupsBinding>(true), AllGroupsAdapter.AllGroupsAdapterListener, JoinedGroupDialogFragment.JoinedGroupDialogCallback, ContactLeaderDialogFragment.ContactLeaderDialogCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by a new instance for each groups list, so state set on an older adapter does not
     * carry over.
     */
    lateinit var adapter: AllGroupsAdapter
    override var viewModelType: Class<out GroupsViewModel> = GroupsViewModel::class.java
        get() = GroupsViewModel::class.java
    /**
     * Set only in setUserVisibleHint and false at start, so no joined dialog appears until the
     * pager has reported this fragment as visible.
     */
    private var fragmentIsDisplaying = false
    /**
     * -1 means no joined row is waiting to be redrawn.
     */
    private var lastJoinedGroupRow = -1
    lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun getLayoutRes(): Int {
        return R.layout.fragment_all_groups
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        linearLayoutManager = LinearLayoutManager(context)
        binding.groupsRecyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(binding.groupsRecyclerView.context, linearLayoutManager.orientation)
        context?.resources?.getDrawable(R.drawable.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.groupsRecyclerView.addItemDecoration(dividerItemDecoration)
        // An empty adapter is created so that adapter calls in observers and onResume work before
        // data arrives; it is not attached to the RecyclerView until the first list comes.
        adapter = AllGroupsAdapter(ArrayList<Group>(), this, viewModel.getSavedGroupIds())
        swipeRefresh = binding.swipeContainer
        swipeRefresh.setOnRefreshListener(this)
        // The spinner runs from the start and is cleared only by a non-null groups list, so a null
        // emission leaves it spinning.
        swipeRefresh.isRefreshing = true
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)

        viewModel.getAllGroups().observe(viewLifecycleOwner, Observer {
            it?.let { groupsList ->
                adapter = AllGroupsAdapter(groupsList, this, viewModel.getSavedGroupIds())
                binding.groupsRecyclerView.adapter = adapter
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.isRefreshing = false
                }
            }

        })

        viewModel.getSavedGroups().observe(viewLifecycleOwner, Observer {
            it?.let { groups ->
                adapter.savedGroups = groups
            }
        })

        viewModel.getJoinedGroup().observe(viewLifecycleOwner, Observer {
            if (fragmentIsDisplaying) { // only show this dialog if we are visible!
                it?.let { joinedGroup ->
                    // display confirmation dialog
                    joinedGroup.setJoinEnabled(true)
                    // indexOf gives -1 when the group is not in the list; the fallback 0 is used
                    // only when the list value itself is null.
                    adapter.updateSingleGroup(joinedGroup, viewModel.getAllGroups().value?.indexOf(it) ?: 0)
                    val joinedDialog = JoinedGroupDialogFragment(this, joinedGroup)
                    // Not cancelable, so the dialog is closed through its own buttons rather than
                    // by back or an outside tap.
                    joinedDialog.isCancelable = false
                    fragmentManager?.let {
                        joinedDialog.show(it, "Joined_group_dialog")
                    }
                }
            }
        })



        return v
    }


    override fun onResume() {
        // On every resume, recently-joined flags on all groups are cleared and every row is
        // redrawn, before the base class resumes.
        viewModel.getAllGroups().value?.let {
            for (group in it) {
                group.setRecentlyJoined(false)
            }
        }
        adapter.notifyDataSetChanged()
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A join made while the tab was hidden is redrawn once the tab is shown, and the marker is
        // reset so it happens only once; the visibility flag is updated last.
        if (isVisibleToUser && lastJoinedGroupRow > -1) {
            adapter.notifyItemChanged(lastJoinedGroupRow)
            lastJoinedGroupRow = -1
        }
        fragmentIsDisplaying = isVisibleToUser
    }

    override fun onSaveGroupClicked(group: Group) {
        viewModel.onSaveGroupClicked(group)
    }

    override fun onMoreInfoClicked(group: Group) {
        viewModel.onMoreInfoClicked(group)
    }

    /**
     * The join is started in the view model first, then the same Group object is disabled locally
     * and only its row redrawn, giving immediate feedback.
     */
    override fun onJoinGroupClicked(group: Group, position: Int) {
        viewModel.joinGroup(group, position)
        group.setJoinEnabled(false)
        adapter.updateSingleGroup(group, position)
        lastJoinedGroupRow = position
    }

    override fun onDialogViewDetailsClicked(group: Group) {
        // The recently-joined flag is cleared before the group is published as selected through
        // the shared view model.
        group.setRecentlyJoined(false)
        viewModel.selectedGroup.value = group
    }

    override fun onDialogViewMyGroupsClicked() {
        // Switching tabs goes through the shared view model rather than the pager directly.
        viewModel.selectedTab.value = GroupsActivityPagerAdapter.MY_GROUPS
    }

    override fun showDialogFragment(group: Group) {
        // Either contact detail is enough for the contact dialog; for example, a null email with
        // an empty phone leads to the leader-not-available dialog.
        if (!group.getLeaderEmail().isNullOrEmpty()
                || !group.getLeaderPhone().isNullOrEmpty()
        ) {
            val contactGroupLeaderDialog = ContactLeaderDialogFragment(this, group)
            fragmentManager?.let {
                contactGroupLeaderDialog.show(it, resources.getString(R.string.contact_group_leader))
            }
        } else { // show a different dialog
            val leaderNotAvailableDialogFragment = LeaderNotAvailableDialogFragment()
            fragmentManager?.let {
                leaderNotAvailableDialogFragment.show(it, resources.getString(R.string.no_assigned_group_leader))
            }
        }
    }

    override fun onRefresh() {
        // The spinner started by the swipe stops when getAllGroups next emits a non-null list.
        viewModel.fetchAllGroups()
    }

    override fun onCallGroupLeaderCallback(group: Group) {
        // requireContext throws if the fragment is no longer attached when the dialog reports
        // back; the email and text callbacks below do the same.
        ContactLeaderDialogFragment.callGroupLeader(group, requireContext())
    }

    override fun onEmailGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.emailGroupLeader(group, requireContext())
    }

    override fun onTextGroupLeaderCallback(group: Group) {
        ContactLeaderDialogFragment.textGroupLeader(group, requireContext())

    }


}
