package com.renbera.modules.groups

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.GroupsActivityBinding
import com.renbera.general.fragments.HeaderFragment
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.fragment.GroupDetailFragment
import com.renbera.modules.groups.fragment.GroupSearchResultsFragment
import com.renbera.modules.groups.fragment.GroupsTabHostFragment
import com.renbera.modules.groups.fragment.JoinedGroupDetailFragment
import com.renbera.modules.groups.viewmodel.GroupsViewModel

/**
 * The groups feature: the All Groups / My Groups tabs, with the header's search bar opening the
 * search results and a selected group opening its details (those of a joined group let the user
 * leave it). Results and details are stacked over the tabs, and Back closes them.
 */
class GroupsActivity : FeatureActivity<GroupsActivityBinding>(), HeaderFragment.HeaderFragmentListener {

    private lateinit var groupsViewModel: GroupsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same instance the fragments get, as they share the activity's view models.
        groupsViewModel = ViewModelProvider(this, viewModelFactory)[GroupsViewModel::class.java]

        // The header view model shows the search bar with the groups hint.
        viewModel.showSearchBar.value = true
        viewModel.searchQueryHint.value = getString(R.string.groups_search_hint)

        // Only on first creation: after recreation the fragment manager restores the tabs and
        // stacked screens, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.groups_container, GroupsTabHostFragment())
                .commit()
        }

        // A null query counts as empty, which closes the results.
        viewModel.searchQueryText.observe(this, Observer { query -> onSearchQuery(query ?: "") })
        groupsViewModel.selectedGroup.observe(this, Observer { group -> onGroupSelected(group) })
        groupsViewModel.errorMessage.observe(this, Observer { message ->
            message?.let {
                // Cleared before it is shown, so a re-subscribing observer does not show the same
                // error again.
                groupsViewModel.errorMessage.value = null
                showError(it)
            }
        })
        // Once Back has closed the details, no group is selected any more.
        supportFragmentManager.addOnBackStackChangedListener {
            // The null check avoids posting null again when no group was selected.
            if (!isShowingDetails() && groupsViewModel.selectedGroup.value != null) {
                groupsViewModel.selectedGroup.value = null
            }
        }
    }

    private fun onSearchQuery(query: String) {
        // The results screen is pushed only once; later queries only search again.
        val showing = supportFragmentManager.findFragmentByTag(SEARCH_TAG) != null
        if (query.isBlank()) {
            // Inclusive pop removes the results entry and anything above it, such as open details.
            if (showing) supportFragmentManager.popBackStack(SEARCH_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }
        groupsViewModel.searchGroups(query)
        if (!showing) show(GroupSearchResultsFragment(), SEARCH_TAG)
    }

    /** Shows the details of a newly selected group, or closes them when none is selected. */
    private fun onGroupSelected(group: Group?) {
        if (group == null) {
            // Details are always the top entry here, so one pop closes them.
            if (isShowingDetails()) supportFragmentManager.popBackStack()
            return
        }
        // While details are open, a new selection does not stack a second details screen.
        if (isShowingDetails()) return
        // Which details screen opens depends on membership at the moment of selection.
        show(if (groupsViewModel.isJoined(group)) JoinedGroupDetailFragment() else GroupDetailFragment(), DETAIL_TAG)
    }

    /**
     * Added rather than replaced, so the tabs stay underneath; the back stack entry is named by
     * the tag so it can be popped by name.
     */
    private fun show(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.groups_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun isShowingDetails(): Boolean {
        // The fragment added most recently to the container is the one on top.
        val top = supportFragmentManager.findFragmentById(R.id.groups_container)
        return top is GroupDetailFragment || top is JoinedGroupDetailFragment
    }

    override fun onCancelButtonClicked() {
        (supportFragmentManager.findFragmentById(R.id.header_container) as? HeaderFragment)?.let {
            it.hideKeyboard()
            // Clearing the bar posts an empty query, which closes the results.
            it.resetSearchBar()
        }
    }

    override fun inflateViewBinding() {
        binding = GroupsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutRes(): Int = R.layout.groups_activity

    override fun getNavigationList(): ExpandableListView? = binding.navigationContent.rightDrawer

    override fun getNavigationDrawer(): DrawerLayout? = binding.navigationDrawer

    companion object {
        /**
         * Used both as the fragment tag and as the back stack entry name.
         */
        private const val SEARCH_TAG = "group_search_results"
        private const val DETAIL_TAG = "group_detail"
    }
}
