package com.renbera.general.home

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal grid to whole items, moving at most maxFlingBlocks items a fling.
 */
class SnapToBlock(private val maxFlingBlocks: Int) : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // With no attached child, super's target is returned unclamped.
        val current = layoutManager.getChildAt(0)?.let { layoutManager.getPosition(it) } ?: return target
        if (target == RecyclerView.NO_POSITION) return target
        // For example, maxFlingBlocks 3, first attached item 10 and target 20 give 13.
        return target.coerceIn(current - maxFlingBlocks, current + maxFlingBlocks)
    }
}
