package com.renbera.modules.groups.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renbera.modules.groups.fragment.AllGroupsFragment
import com.renbera.modules.groups.fragment.MyGroupsFragment

/**
 * The two groups tabs: All Groups, then My Groups. Pages are told when they become visible through
 * setUserVisibleHint, which AllGroupsFragment relies on.
 */
@Suppress("DEPRECATION")
class GroupsActivityPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Must agree with the positions: 0 is ALL_GROUPS and 1 is MY_GROUPS.
     */
    override fun getCount(): Int = 2

    /**
     * Any position other than MY_GROUPS gets All Groups.
     */
    override fun getItem(position: Int): Fragment =
        if (position == MY_GROUPS) MyGroupsFragment() else AllGroupsFragment()

    override fun getPageTitle(position: Int): CharSequence =
        if (position == MY_GROUPS) "My Groups" else "All Groups"

    companion object {
        const val ALL_GROUPS = 0
        const val MY_GROUPS = 1
    }
}
