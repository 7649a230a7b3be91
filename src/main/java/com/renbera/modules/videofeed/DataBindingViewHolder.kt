/*
 * Binds one row of the video feed list to its data-binding layout: either a thumbnail row for a
 * video or video feed, or a header row with title, date and video count. The adapter creates each
 * holder with the binding that matches the row's view type, then calls bind with the row's
 * position. The pairing of item class and binding class picks the branch that fills the views. A
 * mismatched pair gets only the click listener.
 */
package com.renbera.modules.videofeed

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.general.databinding.VideoFeedListItemBinding
import com.renbera.general.databinding.VideoFeedTableHeaderBinding
import com.renbera.helpers.GlideApp
import com.renbera.helpers.ListItem

/**
 * hideDates affects only video feed container headers; the date on a single video's header is
 * hidden regardless.
 */
class DataBindingViewHolder(
        internal val binding: ViewDataBinding,
        private val callback: VideoFeedRecyclerAdapter.VideoFeedAdapterListener,
        internal val context: Context,
        private val hideDates: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem, index: Int) {
        // Every row reports a tap with the item it was bound to, header rows included, so
        // listeners also receive HeaderListItem objects.
        binding.root.setOnClickListener {
            callback.onVideoClicked(item)
        }

        if (item is VideoFeedItem && binding is VideoFeedListItemBinding) {
            // The index is the adapter position, so each row gets its own label, such as
            // video-thumbnail-3.
            binding.thumbnailImageView.contentDescription = "video-thumbnail-$index"
            GlideApp.with(context).load(item.getThumbnailLarge()).into(binding.thumbnailImageView)
        } else if (item is VideoFeedContainer && binding is VideoFeedListItemBinding) {
            GlideApp.with(context).load(item.getThumbnailLarge()).into(binding.thumbnailImageView)
            binding.thumbnailImageView.contentDescription = "video-feed-thumbnail-$index"
        } else if (item is HeaderListItem && binding is VideoFeedTableHeaderBinding) {
            // A header binding whose root carries any other id is left unfilled.
            if (binding.root.id == R.id.video_feed_header_layout) {
                if (item.data is VideoFeedContainer) {
                    item.data.run {
                        binding.videoFeedItemTitle.text = title
                        // A null created date clears the date text.
                        binding.videoFeedItemDate.text = item.data.createdDate?.toString("MMMM d, yyyy") ?: ""
                        // For a feed holding 5 videos, the video_count string is formatted with 5.
                        binding.videoFeedVideoCount.text = String.format(context.getString(R.string.video_count), videoFeedItems.size)
                        binding.videoFeedItemDate.visibility = if (hideDates) View.GONE else View.VISIBLE
                    }

                } else if (item.data is VideoFeedItem) {

                    item.data.run {
                        binding.videoFeedItemTitle.text = item.data.title
                        // Without a created date the text keeps whatever it held before, though
                        // the date view is hidden below anyway.
                        item.data.createdDate?.run { binding.videoFeedItemDate.text = toString("MMMM d, yyyy") }
                        binding.videoFeedVideoCount.text = ""
                        binding.videoFeedItemDate.visibility = View.GONE
                    }
                }
            }
        }
    }
}
