/*
 * Shows the view model's myGroups list in a vertical RecyclerView with dividers and keeps a
 * swipe-to-refresh spinner in step with it. A pull calls fetchMyGroups. Each non-null list that
 * arrives replaces the adapter, shows or hides the empty text and stops the spinner. Row taps go
 * back to the view model, which sets the selected group.
 */
package com.renbera.modules.groups.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentMyGroupsBinding
import com.renbera.modules.groups.adapter.GroupSearchResultsAdapter
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.viewmodel.GroupsViewModel

/**
 * The My Groups tab: the groups the user joined, pull to refresh; tapping one shows its details.
 * Shares GroupsViewModel with the activity.
 */
class MyGroupsFragment : BaseFragment<GroupsViewModel, FragmentMyGroupsBinding>(true),
    GroupSearchResultsAdapter.GroupSearchResultsAdapterListener {

    override var viewModelType: Class<out GroupsViewModel> = GroupsViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_my_groups

    override fun inflateViewBinding() {
        binding = FragmentMyGroupsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding.groupsRecyclerView.layoutManager = layoutManager
        val divider = DividerItemDecoration(binding.groupsRecyclerView.context, layoutManager.orientation)
        context?.resources?.getDrawable(R.drawable.divider)?.let { divider.setDrawable(it) }
        binding.groupsRecyclerView.addItemDecoration(divider)

        binding.swipeContainer.setOnRefreshListener { viewModel.fetchMyGroups() }
        // Spins at first only while no list has arrived; once the LiveData holds a list, a
        // recreated view shows it without a spinner.
        binding.swipeContainer.isRefreshing = viewModel.myGroups.value == null
        // Tied to the view's lifecycle, so a new view gets the latest list at once and an old view
        // stops getting updates. On failure the view model posts the old or an empty list, so this
        // still stops the spinner.
        viewModel.myGroups.observe(viewLifecycleOwner, Observer { groups ->
            groups?.let {
                binding.groupsRecyclerView.adapter = GroupSearchResultsAdapter(it, this)
                binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                binding.swipeContainer.isRefreshing = false
            }
        })
        return view
    }

    override fun onMoreInfoClicked(group: Group) {
        viewModel.onMoreInfoClicked(group)
    }
}
