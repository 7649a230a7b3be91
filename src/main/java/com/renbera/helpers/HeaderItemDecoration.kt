package com.renbera.helpers

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row of the section at the top of a RecyclerView pinned there while its rows
 * scroll under it; the next section's header pushes it up. isHeader tells which adapter positions
 * are header rows. With shouldFadeOutHeader the pinned header fades out as it is pushed up.
 */
class HeaderItemDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The last header that was bound, with its adapter position, so it is not created and bound
     * again on every frame.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Only the adapter set at construction is observed. Only onChanged clears the cache;
        // item-range notifications keep it.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })
        // A layout change can change the width, so the header is measured again.
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> currentHeader = null }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list has no header to pin.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child without an adapter position, for example during an animation, skips the pinned
        // header for this frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return
        // The y just below the pinned header, in the parent's coordinates.
        val contactPoint = headerView.bottom + parent.paddingTop
        // When no child spans that line, for example in the gap below the last row, the header
        // stays at the top padding.
        val childInContact = getChildInContact(parent, contactPoint) ?: run {
            drawHeader(c, headerView, parent.paddingTop.toFloat(), 1f)
            return
        }
        val contactPosition = parent.getChildAdapterPosition(childInContact)
        if (contactPosition != RecyclerView.NO_POSITION && isHeader(contactPosition)) {
            // The next header pushes this one up.
            val offset = (childInContact.top - headerView.height).toFloat()
            val alpha = if (shouldFadeOutHeader) childInContact.top.toFloat() / headerView.height else 1f
            drawHeader(c, headerView, offset, alpha.coerceIn(0f, 1f))
        } else {
            drawHeader(c, headerView, parent.paddingTop.toFloat(), 1f)
        }
    }

    /** The bound view of the header of the section holding itemPosition, or null when it has none. */
    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter ?: return null
        var headerPosition = itemPosition
        // Walks back from the top child to the nearest header at or above it. Rows above the first
        // header get no pinned header.
        while (headerPosition >= 0 && !isHeader(headerPosition)) {
            headerPosition--
        }
        if (headerPosition < 0) {
            return null
        }
        val headerType = adapter.getItemViewType(headerPosition)
        // Reused only when both the position and the view type match.
        currentHeader?.let { (position, holder) ->
            if (position == headerPosition && holder.itemViewType == headerType) {
                return holder.itemView
            }
        }
        // This holder comes from neither the pool nor the list and is never attached, so it has to
        // be measured and laid out by hand.
        val holder = adapter.createViewHolder(parent, headerType)
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, headerPosition)
        fixLayoutSize(parent, holder.itemView)
        currentHeader = headerPosition to holder
        return holder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, top: Float, alpha: Float) {
        // save and restore keep the translation from reaching anything drawn on this canvas later.
        // Alpha is set again on every draw.
        c.save()
        c.translate(0f, top)
        header.alpha = alpha
        header.draw(c)
        c.restore()
    }

    /** The child view whose span covers the given y, past the pinned header's bottom. */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The span is half-open, so a row boundary matches only the child starting there.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /** Measures and lays out the detached header view to the RecyclerView's width. */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // The width is exact to the RecyclerView and the height is unbounded, so the header takes
        // its own height. Padding is subtracted by getChildMeasureSpec. The header view must have
        // layout params.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)
        // Laid out at the origin; drawHeader positions it by translating the canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
