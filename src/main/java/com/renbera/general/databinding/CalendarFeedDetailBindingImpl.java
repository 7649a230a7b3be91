/*
 * Concrete binding for the calendar feed detail layout. It resolves 26 slots, covering the
 * DrawerLayout root, the included nav_drawer_content binding and 24 id-tagged views, into the
 * superclass fields. The static tables map each view id to an index in the array that mapBindings
 * fills. No layout variables are bound, so the dirty flags only record whether this binding or the
 * nested one needs a pass. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to the nested navigation binding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbera.general.BR;
import com.renbera.general.R;

public class CalendarFeedDetailBindingImpl extends CalendarFeedDetailBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the length of the slot array. setIncludes says the view in slot 0 contains an
        // include of nav_drawer_content, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"nav_drawer_content"},
            new int[] {1},
            new int[] {com.renbera.general.R.layout.nav_drawer_content});
        
        // Slots 2 through 25 hold the id-tagged views. These indices must match the bindings[]
        // casts in the constructor, or views end up in the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.calendar_detail_top_background, 3);
        sViewsWithIds.put(R.id.calendarfeed_detail_title, 4);
        sViewsWithIds.put(R.id.calendarfeed_detail_add_to_calendar, 5);
        sViewsWithIds.put(R.id.event_image_layout, 6);
        sViewsWithIds.put(R.id.event_image, 7);
        sViewsWithIds.put(R.id.calendar_detail_datetime_container, 8);
        sViewsWithIds.put(R.id.calendar_detail_when_label, 9);
        sViewsWithIds.put(R.id.calendarfeed_detail_date, 10);
        sViewsWithIds.put(R.id.calendarfeed_detail_timing, 11);
        sViewsWithIds.put(R.id.calendarfeed_detail_location_container, 12);
        sViewsWithIds.put(R.id.calendar_detail_where_label, 13);
        sViewsWithIds.put(R.id.calendarfeed_detail_location, 14);
        sViewsWithIds.put(R.id.calendar_details_description_container, 15);
        sViewsWithIds.put(R.id.calendarfeed_detail_description, 16);
        sViewsWithIds.put(R.id.calendarfeed_detail_website_container, 17);
        sViewsWithIds.put(R.id.calendar_detail_website_label, 18);
        sViewsWithIds.put(R.id.calendarfeed_detail_website, 19);
        sViewsWithIds.put(R.id.calendarfeed_detail_email_container, 20);
        sViewsWithIds.put(R.id.calendar_detail_email_label, 21);
        sViewsWithIds.put(R.id.calendarfeed_detail_email, 22);
        sViewsWithIds.put(R.id.calendarfeed_detail_register_container, 23);
        sViewsWithIds.put(R.id.calendarfeed_detail_register, 24);
        sViewsWithIds.put(R.id.calendarfeed_detail_share_event, 25);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public CalendarFeedDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 26 must equal the table size above; mapBindings fills the array by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CalendarFeedDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the single observed field: the included binding at
        // local id 0. The arguments follow the superclass parameter order, not slot order. For
        // example, bindings[8] (the datetime container) is the first argument, and bindings[0]
        // (the root drawer) is the last.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.renbera.general.databinding.NavDrawerContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        
        // Clears the root's tag before setRootTag records this binding on the root.
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included drawer binding is also re-executed on the next
        // pass.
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
        // Reports pending work even when this binding's own flags are zero, as long as the nested
        // drawer binding still has some.
        if (navigationContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding, so lifecycle-aware observation in the
        // drawer follows this screen's lifecycle.
        navigationContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the included navigation binding, matching the count of 1 passed to the
            // superclass.
            case 0 :
                return onChangeNavigationContent((com.renbera.general.databinding.NavDrawerContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationContent(com.renbera.general.databinding.NavDrawerContentBinding NavigationContent, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true. A specific field id
        // returns false, so no rebind is scheduled for it.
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
        // Flags are cleared before the nested binding runs. This binding sets no view values
        // itself, so its only work is executing the child.
        executeBindingsOn(navigationContent);
    }
}
