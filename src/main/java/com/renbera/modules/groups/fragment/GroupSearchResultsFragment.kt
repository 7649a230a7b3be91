/*
 * Lists the groups from GroupsViewModel's search results in a vertical RecyclerView with dividers.
 * A tap on a result's more-info action is passed back to the view model. Each new result list
 * replaces the adapter, and the soft keyboard is hidden whenever the list scrolls or a result is
 * opened.
 */
package com.renbera.modules.groups.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentGroupSearchResultsBinding
import com.renbera.modules.groups.adapter.GroupSearchResultsAdapter
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.viewmodel.GroupsViewModel

class GroupSearchResultsFragment: BaseFragment<GroupsViewModel, FragmentGroupSearchResultsBinding>(true), GroupSearchResultsAdapter.GroupSearchResultsAdapterListener {

    lateinit var adapter: GroupSearchResultsAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override var viewModelType: Class<out GroupsViewModel> = GroupsViewModel::class.java

    override fun getLayoutRes(): Int {
        return R.layout.fragment_group_search_results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(context)
        binding.groupsRecyclerView.layoutManager = linearLayoutManager

        val dividerItemDecoration = DividerItemDecoration(binding.groupsRecyclerView.context, linearLayoutManager.orientation)

        // When a context is available, the app's divider drawable replaces the decoration's
        // default one.
        context?.resources?.getDrawable(R.drawable.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }

        binding.groupsRecyclerView.addItemDecoration(dividerItemDecoration)

        // This empty adapter is never attached, so the list shows nothing until the first non-null
        // result list arrives.
        adapter = GroupSearchResultsAdapter(arrayListOf(), this)
        // A null emission is ignored and the current adapter stays in place. Each non-null list
        // gets a fresh adapter bound to the RecyclerView.
        viewModel.searchResultGroups.observe(this, Observer { groups: List<Group>? ->
            groups?.let {
                adapter = GroupSearchResultsAdapter(it, this)
                binding.groupsRecyclerView.adapter = adapter
            }
        })

        binding.groupsRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            // Runs on every scroll state change, so the keyboard hides as soon as the user starts
            // dragging.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                hideKeyboard()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        return view
    }

    override fun onMoreInfoClicked(group: Group) {
        hideKeyboard()
        viewModel.onMoreInfoClicked(group)
    }

    /**
     * The RecyclerView's window token identifies the window whose soft input should close, and
     * flag 0 asks for no special handling.
     */
    fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.groupsRecyclerView.windowToken, 0)
    }
}
