/*
 * Feeds the video feed RecyclerView from a flat list in which each video or video feed is preceded
 * by its own header row. setVideosList rebuilds the private allItems list and triggers a full
 * rebind. Item count, view type and binding all read from allItems by position. Each itemType is a
 * layout resource id, which onCreateViewHolder maps to one of two bindings before giving the
 * holder the shared listener, context and hideDates flag.
 */
package com.renbera.modules.videofeed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.renbera.general.R
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.databinding.VideoFeedListItemBinding
import com.renbera.general.databinding.VideoFeedTableHeaderBinding
import com.renbera.helpers.ListItem

class VideoFeedRecyclerAdapter(internal val callback: VideoFeedAdapterListener, val context: Context, internal val hideDates: Boolean, val appSetupManager: AppSetupManager) : ListAdapter<ListItem, DataBindingViewHolder>(object : DiffUtil.ItemCallback<ListItem>() {
    /**
     * Two rows count as the same whenever their itemType matches; contents are compared with
     * equals.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.itemType == newItem.itemType

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}) {

    private val allItems: MutableList<ListItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        var binding: ViewDataBinding? = null
        // Any viewType other than the two layout ids throws IllegalArgumentException.
        when (viewType) {
            R.layout.video_feed_list_item -> binding = VideoFeedListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            R.layout.video_feed_table_header -> {
                binding = VideoFeedTableHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Swaps the accent's leading # for #E6, giving an #AARRGGBB string with E6 as the
                // alpha, so an accent of #1A2B3C becomes #E61A2B3C.
                binding.root.setBackgroundColor(Color.parseColor("#E6" + appSetupManager.getDarkAccentColor()?.substring(1)))
            }
            else -> throw IllegalArgumentException("no supported item id")
        }
        return DataBindingViewHolder(binding, callback, context, hideDates)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        // The position also serves as the index in thumbnail content descriptions.
        holder.bind(allItems[position], position)
    }

    // Must return one of the two layout ids that onCreateViewHolder accepts.
    override fun getItemViewType(position: Int): Int = allItems[position].itemType

    override fun getItemCount(): Int = allItems.size

    fun setVideosList(videos: List<ListItem>) {
        allItems.clear()

        // An input of [item A, container B] becomes [header(A), A, header(B), B]; elements of
        // neither type are dropped.
        for (video in videos) {
            if (video is VideoFeedItem) {
                val header = HeaderListItem(video, VideoFeedActivity.VideoItemType.VIDEO_FEED_ITEM_HEADER)
                allItems.add(header)
                allItems.add(video)
            }
            if (video is VideoFeedContainer) {
                val header = HeaderListItem(video, VideoFeedActivity.VideoItemType.VIDEO_FEED_CONTAINER_HEADER)
                allItems.add(header)
                allItems.add(video)
            }
        }
        // Every row is rebound, because the whole list is replaced.
        notifyDataSetChanged()
    }

    interface VideoFeedAdapterListener {
        /**
         * Called when any row is tapped, header rows included, with the ListItem bound to that
         * row.
         */
        fun onVideoClicked(item: ListItem)
    }

}
