/*
 * Concrete binding for video_feed_list_item with no variables. mapBindings fills a two-slot array,
 * with the thumbnail found by id in slot 1, and that view goes up as the base field. mDirtyFlags
 * tracks a pending rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each while holding this object's lock.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Binds video_feed_list_item: slot 0 is the FrameLayout root, slot 1 the thumbnail; no variables.
 */
public class VideoFeedListItemBindingImpl extends VideoFeedListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must match the bindings[1] cast in the private constructor, and the size 2 passed
        // to mapBindings must cover it.
        sViewsWithIds.put(R.id.thumbnail_image_view, 1);
    }

    private long mDirtyFlags = -1L;
    public VideoFeedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoFeedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs; with nothing bound, that rebind
        // only clears the flag.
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
