/*
 * Implements the activity_responsive_web binding, whose only bound piece is the included
 * navigation content. mapBindings fills three slots: the root drawer, the nav_drawer_content
 * include and header_container. The included binding is observed as local field 0, so its
 * invalidation, pending state, lifecycle owner and execution are all passed through this binding.
 */
package com.renbera.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.BR;
import com.renbera.general.R;

public class ActivityResponsiveWebBindingImpl extends ActivityResponsiveWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included navigation content, then the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root, index 0, and is bound to slot 1 using the
        // nav_drawer_content layout.
        sIncludes.setIncludes(0,
            new String[] {"nav_drawer_content"},
            new int[] {1},
            new int[] {com.renbera.general.R.layout.nav_drawer_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 2);
    }
    private long mDirtyFlags = -1L;

    public ActivityResponsiveWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityResponsiveWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, is watched; the arguments map slots 2, 1 and 0 to
        // the header, the included binding and the drawer.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.renbera.general.databinding.NavDrawerContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind; 0x1 is kept for changes to the included binding.
                mDirtyFlags = 0x2L;
        }
        navigationContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included one still has work.
        if (navigationContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included navigation binding; no other ids are watched.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationContent((com.renbera.general.databinding.NavDrawerContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationContent(com.renbera.general.databinding.NavDrawerContentBinding NavigationContent, int fieldId) {
        // Only a change to the whole included binding, BR._all, marks it dirty; single-field
        // changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own, which is none.
        executeBindingsOn(navigationContent);
    }
}
