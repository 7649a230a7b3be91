/*
 * Hosts the groups screen as a tab strip over a view pager. It uses a GroupsViewModel shared with
 * other fragments (sharedViewModel = true). Two LiveData observers tie the screen to that model:
 * selectedTab moves the pager, and darkAccentColor recolors the tab bar. The observers and the
 * binding are used right after super.onCreateView returns, so they depend on the base class having
 * prepared them by then.
 */
package com.renbera.modules.groups.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentGroupsTabHostBinding
import com.renbera.helpers.ImageUtil
import com.renbera.modules.groups.adapter.GroupsActivityPagerAdapter
import com.renbera.modules.groups.viewmodel.GroupsViewModel

class GroupsTabHostFragment : BaseFragment<GroupsViewModel, FragmentGroupsTabHostBinding>(sharedViewModel = true) {
    override fun getLayoutRes() = R.layout.fragment_groups_tab_host

    /**
     * The getter ignores the stored value and always returns GroupsViewModel::class.java.
     */
    override var viewModelType: Class<out GroupsViewModel> = GroupsViewModel::class.java
        get() = GroupsViewModel::class.java
    private lateinit var pagerAdapter: GroupsActivityPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        initTabs()

        viewModel.selectedTab.observe(viewLifecycleOwner, Observer { newTab ->
            binding.pager.setCurrentItem(newTab, false)
        })

        return view
    }

    private fun initTabs() {
        viewModel.darkAccentColor.observe(viewLifecycleOwner, Observer { newColor ->
            binding.tabs.setBackgroundColor(newColor)
            binding.groupsTabBar.setBackgroundColor(newColor)

            // The indicator color is derived from the same accent with factor 0.5f, so it is
            // recomputed on every color change.
            val underlineColor = ImageUtil.manipulateColor(newColor, 0.5f)
            binding.tabs.setSelectedTabIndicatorColor(underlineColor)
        })

        // Uses childFragmentManager, so the nested pages follow this fragment's lifecycle and
        // view rebuilds.
        this.pagerAdapter = GroupsActivityPagerAdapter(childFragmentManager)
        binding.pager.adapter = pagerAdapter
        // The tabs are built from the adapter here, so this must come before getTabAt. Without it
        // getTabAt returns null and the safe call skips the selection.
        binding.tabs.setupWithViewPager(binding.pager)
        binding.tabs.getTabAt(GroupsActivityPagerAdapter.MY_GROUPS)?.select()
    }
}
