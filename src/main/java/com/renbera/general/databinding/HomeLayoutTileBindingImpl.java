/*
 * Concrete binding for home_layout_tile that resolves ten views, including the included
 * nav_drawer_content, and keeps two dirty bits. Bit 0x2 marks a full invalidation and bit 0x1
 * marks a change reported by the included drawer binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the included binding so the drawer
 * stays in step with this screen. The layout binds no variables, so executing bindings only clears
 * the flags and runs the drawer's pending bindings.
 */
package com.renbera.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public class HomeLayoutTileBindingImpl extends HomeLayoutTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the ten views: slot 0 (the root) includes nav_drawer_content into slot
        // 1, and the remaining ids fill slots 2 through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"nav_drawer_content"},
            new int[] {1},
            new int[] {R.layout.nav_drawer_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_layout_main_view, 2);
        sViewsWithIds.put(R.id.homescreen_background_imageview, 3);
        sViewsWithIds.put(R.id.home_layout_tile_spacer, 4);
        sViewsWithIds.put(R.id.home_tile_recycler_view, 5);
        sViewsWithIds.put(R.id.home_layout_tile_banner, 6);
        sViewsWithIds.put(R.id.bannerspace, 7);
        sViewsWithIds.put(R.id.navigation_button, 8);
        sViewsWithIds.put(R.id.unread_message_icon, 9);
    }
    private long mDirtyFlags = -1L;

    public HomeLayoutTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeLayoutTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the included drawer binding, which onFieldChange watches as field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (com.renbera.general.databinding.NavDrawerContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            );
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The drawer is invalidated as well, so its views are refreshed on the next rebind along
        // with this binding's.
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
        // Pending work in the included drawer counts as pending here, even when this binding's own
        // flags are clear.
        if (navigationContent.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationContent((com.renbera.general.databinding.NavDrawerContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which data binding uses for a change to the whole object, marks this binding
     * dirty; any other field id reports no change.
     */
    private boolean onChangeNavigationContent(com.renbera.general.databinding.NavDrawerContentBinding NavigationContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the drawer runs, so a change raised while it executes sets
        // them again and is not lost.
        executeBindingsOn(navigationContent);
    }
}
