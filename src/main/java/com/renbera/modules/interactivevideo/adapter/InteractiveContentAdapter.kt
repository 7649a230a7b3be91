/*
 * Feeds a ViewPager2 with one WebviewContentFragment per AppFeature in modules. Reassigning the
 * list refreshes every page. createFragment passes the feature's url as the URI when it starts
 * with "http", and otherwise parses it with JsonUrlParser first.
 */
package com.renbera.modules.interactivevideo.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renbera.general.appsetup.models.AppFeature
import com.renbera.helpers.JsonUrlParser
import com.renbera.modules.interactivevideo.fragment.WebviewContentFragment

class InteractiveContentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var modules = ArrayList<AppFeature>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return modules.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragmentItem = modules[position]
        val fragment = WebviewContentFragment()
        val url = fragmentItem.url
        // A null url leaves the fragment without any URI set.
        url?.let {
            if (url.startsWith("http")) {
                fragment.setURI(url)
            } else {
                fragment.setURI(JsonUrlParser.uriFromJsonString(url))
            }
        }
        return fragment
    }
}
