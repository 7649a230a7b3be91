/*
 * Concrete binding for video_feed_table_header with no variables. mapBindings fills a four-slot
 * array: slot 0 holds the root, and slots 1 to 3 hold the title, date and count found by id. The
 * private constructor reorders these slots to fit the base class. invalidateAll sets mDirtyFlags,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Binds video_feed_table_header: slot 0 is the RelativeLayout root (id video_feed_header_layout), then title, date and count; no variables.
 */
public class VideoFeedTableHeaderBindingImpl extends VideoFeedTableHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers index the mapBindings array, and the size 4 passed below covers slots
        // 0 to 3.
        sViewsWithIds.put(R.id.video_feed_item_title, 1);
        sViewsWithIds.put(R.id.video_feed_item_date, 2);
        sViewsWithIds.put(R.id.video_feed_video_count, 3);
    }

    private long mDirtyFlags = -1L;
    public VideoFeedTableHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoFeedTableHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is layout, date, title, count, so date comes from bindings[2] and title
        // from bindings[1]; swapping them would put the date text view into videoFeedItemTitle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root before setRootTag stores this binding on it.
        this.videoFeedHeaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
