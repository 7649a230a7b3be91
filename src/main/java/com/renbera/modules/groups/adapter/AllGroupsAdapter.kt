package com.renbera.modules.groups.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.modules.groups.api.model.Group

/**
 * Rows of the All Groups tab: name, snippet, a save (bookmark) toggle, and buttons for more info,
 * contacting the leader and joining. A group whose join is under way or done cannot be joined again.
 */
class AllGroupsAdapter(
    private val groups: List<Group>,
    private val listener: AllGroupsAdapterListener,
    savedGroups: Set<String>
) : RecyclerView.Adapter<AllGroupsAdapter.GroupViewHolder>() {

    /** Ids of the saved groups; setting them redraws the rows. */
    var savedGroups: Set<String> = savedGroups
        set(value) {
            // Any bookmark may have changed, so every row is redrawn.
            field = value
            notifyDataSetChanged()
        }

    interface AllGroupsAdapterListener {
        fun onSaveGroupClicked(group: Group)
        fun onMoreInfoClicked(group: Group)
        fun onJoinGroupClicked(group: Group, position: Int)
        fun showDialogFragment(group: Group)
    }

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.group_row_name)
        val snippet: TextView = view.findViewById(R.id.group_row_snippet)
        val save: ImageView = view.findViewById(R.id.group_row_save)
        val moreInfo: Button = view.findViewById(R.id.group_row_more_info)
        val contactLeader: Button = view.findViewById(R.id.group_row_contact_leader)
        val join: Button = view.findViewById(R.id.group_row_join)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.group_row, parent, false))

    /**
     * The list is neither copied nor replaced; whoever owns it must notify after changing it.
     */
    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups[position]
        holder.name.text = group.groupName
        holder.snippet.text = group.snippet
        // The icon comes from the savedGroups ids, not from Group's saved flag.
        holder.save.setImageResource(if (group.id in savedGroups) R.drawable.ic_bookmark else R.drawable.ic_bookmark_outline)
        holder.save.setOnClickListener { listener.onSaveGroupClicked(group) }
        holder.moreInfo.setOnClickListener { listener.onMoreInfoClicked(group) }
        holder.contactLeader.setOnClickListener { listener.showDialogFragment(group) }
        // After a join the button reads "Joined".
        holder.join.setText(if (group.isRecentlyJoined) R.string.groups_joined else R.string.groups_join)
        // Disabled while a join is under way (join not enabled) or once it is done.
        holder.join.isEnabled = group.isJoinEnabled && !group.isRecentlyJoined
        // The position is read at click time, since rows can move after binding; it is -1 for a
        // removed row, which updateSingleGroup handles by redrawing everything.
        holder.join.setOnClickListener { listener.onJoinGroupClicked(group, holder.adapterPosition) }
    }

    /** Redraws the row of a group whose flags changed; a position outside the list redraws all. */
    fun updateSingleGroup(group: Group, position: Int) {
        // Groups compare by id; a mismatch means the list has shifted, so every row is redrawn.
        if (position in groups.indices && groups[position] == group) {
            notifyItemChanged(position)
        } else {
            notifyDataSetChanged()
        }
    }
}
