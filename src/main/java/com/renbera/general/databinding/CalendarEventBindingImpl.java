/*
 * Concrete binding for the calendar event layout, which has no variables of its own and one
 * included drawer binding. Static tables tell mapBindings where each view goes in an 8-slot array:
 * slot 0 holds the root drawer, slot 1 the included nav_drawer_content binding, and slots 2 to 7
 * the views with ids. A dirty-flag field records pending work. Bit 0x2 is set by invalidateAll,
 * and bit 0x1 is set when the included binding reports a change to field 0. executeBindings clears
 * the flags and runs the included binding's pending bindings.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CalendarEventBindingImpl extends CalendarEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: one root, one include, and six views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that slot 0, the root, contains a nav_drawer_content include, which mapBindings
        // stores at index 1 as a binding.
        sIncludes.setIncludes(0, 
            new String[] {"nav_drawer_content"},
            new int[] {1},
            new int[] {com.renbera.general.R.layout.nav_drawer_content});
        // Maps each view id to its slot; for example appBarLayout lands in bindings[2] and
        // calendar_event_list in bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbera.general.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.renbera.general.R.id.header_container, 3);
        sViewsWithIds.put(com.renbera.general.R.id.calendar_header_image, 4);
        sViewsWithIds.put(com.renbera.general.R.id.calendar_grid_container, 5);
        sViewsWithIds.put(com.renbera.general.R.id.swipe_container, 6);
        sViewsWithIds.put(com.renbera.general.R.id.calendar_event_list, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CalendarEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the 8-element array using the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed field, the nested binding at local id 0.
        // The casts pull each slot into the superclass parameter order, not index order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.renbera.general.databinding.NavDrawerContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Clears the tag the mapping step read from the root.
        this.navigationDrawer.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, including a pending 0x1 from the nested
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested drawer binding, so a full rebind reaches it as well.
        navigationContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the nested binding has its
            // own pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner so both respond to the same lifecycle.
        navigationContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationContent((com.renbera.general.databinding.NavDrawerContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationContent(com.renbera.general.databinding.NavDrawerContentBinding NavigationContent, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other field ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before running the child, so changes that arrive
            // during execution set fresh bits.
            mDirtyFlags = 0;
        }
        // The only work done here is the nested drawer binding's pending bindings, since this
        // layout binds no expressions of its own.
        executeBindingsOn(navigationContent);
    }
}
