/*
 * Concrete binding for the video viewer. The id table assigns four slots, mapBindings fills a
 * five-slot array, and the constructor casts each slot into the base fields. The root in slot 0
 * also becomes the main field. The constructor then queues one pass, which only clears the dirty
 * flag, and setVariable rejects every id.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Binds fragment_interactive_video_viewer: slot 0 is the FrameLayout root, then the web view, the
 * overlay, its spinner and its error text; no variables.
 */
public class FragmentInteractiveVideoViewerBindingImpl extends FragmentInteractiveVideoViewerBinding  {

    /**
     * No included layouts, so mapping looks only at this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow these puts: the web view, the overlay, the spinner, then the error
        // text.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.videoLayout, 2);
        sViewsWithIds.put(R.id.videoLoading, 3);
        sViewsWithIds.put(R.id.errorLoading, 4);
    }

    /**
     * All bits set at first, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentInteractiveVideoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots is the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInteractiveVideoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is errorLoading, main, videoLayout, videoLoading, webView, so the slots
        // go 4, 0, 2, 3, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (name.cpr.VideoEnabledWebView) bindings[1]
            );
        // main is the root view itself, so this clears the root's plain tag before setRootTag
        // stores this binding on it.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one bit set and queues a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the lock with the writers of the flag.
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
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no view writes.
            mDirtyFlags = 0;
        }
    }
}
