/*
 * Binds the calendar event table header layout, whose root is a RelativeLayout holding one
 * id-tagged TextView. The constructor maps the inflated views into a two-slot array and passes
 * them to the superclass. It then marks the binding dirty so a rebind is requested.
 * executeBindings only clears the flags, because the data string is stored but never written to a
 * view.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public class CalendarEventTableHeaderBindingImpl extends CalendarEventTableHeaderBinding  {

    /**
     * The layout has no include tags, so mapBindings receives null for the included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array holds the title TextView. Slot 0 is always the root view.
        sViewsWithIds.put(R.id.calendar_event_header_title, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with a single bit.
     */
    private long mDirtyFlags = -1L;
    public CalendarEventTableHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 2 covers slot 0 (root) and slot 1 (title).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CalendarEventTableHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        
        // Clears the root's tag before setRootTag records this binding on the root.
        this.eventHeaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags to zero.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 4 is handled, and any other id returns false. A non-String value for id
        // 4 fails the cast with ClassCastException.
        if (4 == variableId) {
            setData((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable String Data) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so every change report returns false and
        // triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
