/*
 * Lays out a horizontal strip whose items shrink and fade with distance from the center, and
 * reports which item lies nearest the center when scrolling stops. Every horizontal scroll
 * recomputes scale and alpha for the attached children. Each layout pass does the same through a
 * zero-length scroll in onLayoutChildren. When the scroll state turns idle, onScrollStateChanged
 * finds the child whose center is closest to the RecyclerView's center and calls the listener if
 * that position differs from selectedPosition. smoothScrollToPosition uses a scroller whose snap
 * edge depends on the direction of travel.
 */
package com.renbera.modules.factsfamily.gradebook.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SliderLayoutManager extends LinearLayoutManager {

    /**
     * Used to read the width and children in onScrollStateChanged, so it must be the RecyclerView
     * this manager is attached to.
     */
    private RecyclerView recyclerView;
    OnItemSelectedListener callback;

    /**
     * Items at or beyond the shrink distance are scaled to 1 - 0.2 = 0.8.
     */
    private final float mShrinkAmount = 0.2f;
    /**
     * The fraction of the half-width over which shrinking happens; past it the scale stays at its
     * minimum.
     */
    private final float mShrinkDistance = 0.9f;
    /**
     * Starts at 0, so an idle stop on the first item does not call the listener.
     */
    private int selectedPosition = 0;

    public SliderLayoutManager(Context context, RecyclerView rv, OnItemSelectedListener callback, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.recyclerView = rv;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Stays -1 when no child is closer than the full width, for example with no children;
            // -1 then differs from selectedPosition and is passed to the listener.
            int newPos = -1;
            int currentClosest = getRecyclerViewCenterX();
            int closestDiff = recyclerView.getWidth();

            int childCount = recyclerView.getChildCount();
            for (int childNum = 0; childNum < childCount; childNum++) {
                View child = recyclerView.getChildAt(childNum);
                int left = getDecoratedLeft(child);
                int right = getDecoratedRight(child);
                int center = left + (right - left) / 2;

                // For a 1000-wide view centered at 500, children centered at 420 and 610 are 80
                // and 110 away, so the first one wins.
                int distance = Math.abs(center - currentClosest);
                if (distance < closestDiff) {
                    // this is the child we're looking for
                    newPos = recyclerView.getChildLayoutPosition(child);
                    closestDiff = distance;
                }
            }
            if (newPos != selectedPosition) {
                callback.onSliderItemSelected(newPos);
                selectedPosition = newPos;
            }
        }
    }

    private int getRecyclerViewCenterX() {
        return (recyclerView.getRight() - recyclerView.getLeft()) / 2 + recyclerView.getLeft();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                // A target after the first visible item snaps to the start edge; any other target
                // snaps to the end edge.
                return position > findFirstVisibleItemPosition() ? SNAP_TO_START : SNAP_TO_END;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            // Scrolls first so the scale is computed from the children's new positions.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2.f;
            float d0 = 0.f;
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
                // The distance is capped at d1, so scale falls linearly from 1 at the center to
                // 0.8 at d1 and stays there. Example: width 1000 gives midpoint 500 and d1 450; a
                // child 225 away gets 1 - 0.2 * 225 / 450 = 0.9.
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
                // adjust transparency as well
                float s2 = 0.4f;
                float s3 = 0.6f;
                float alpha = 1f;
                // Fading starts only once scale drops below 0.98, that is past 0.1 * d1. Alpha
                // then follows a steeper line that reaches 0.6 at d1 / 3, and it is floored at
                // 0.4. With d1 450, d 150 gives 0.6, and d 300 gives 0.2, which is raised to 0.4.
                if (scale < 0.98) {
                    float d2 = d1 / 3.f;
                    alpha = s0 + (s3 - s0) * (d - d0) / (d2 - d0);
                    alpha = Math.max(alpha, s2);
                }
                child.setAlpha(alpha);
            }
            return scrolled;
        } else {
            // In vertical orientation nothing scrolls horizontally and no effect is applied.
            return 0;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // The zero-length scroll applies scale and alpha to the freshly laid-out children before
        // the user scrolls at all.
        scrollHorizontallyBy(0, recycler, state);
    }

    public interface OnItemSelectedListener {
        void onSliderItemSelected(int position);
    }
}
