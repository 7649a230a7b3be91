/*
 * Binds a fixed list of groups to simple two-text rows. Each view holder inflates
 * group_search_result_row, and onBindViewHolder fills it in. The list reference is only read,
 * never watched, so a caller shows new data by setting a new adapter, as MyGroupsFragment does.
 */
package com.renbera.modules.groups.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.modules.groups.api.model.Group

/**
 * Rows of a plain list of groups (name and snippet), as for search results; tapping a row asks for
 * the group's details.
 */
class GroupSearchResultsAdapter(
    private val groups: List<Group>,
    private val listener: GroupSearchResultsAdapterListener
) : RecyclerView.Adapter<GroupSearchResultsAdapter.ResultViewHolder>() {

    interface GroupSearchResultsAdapterListener {
        fun onMoreInfoClicked(group: Group)
    }

    /**
     * Looks up the two text views once per inflated row, so each bind only sets text.
     */
    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.group_result_name)
        val snippet: TextView = view.findViewById(R.id.group_result_snippet)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.group_search_result_row, parent, false))

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val group = groups[position]
        holder.name.text = group.groupName
        holder.snippet.text = group.snippet
        // The click listener is set again on every bind, because a recycled row would otherwise
        // still report the group it showed before.
        holder.itemView.setOnClickListener { listener.onMoreInfoClicked(group) }
    }
}
