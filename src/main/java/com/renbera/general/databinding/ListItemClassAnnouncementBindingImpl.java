/*
 * Concrete binding for a class announcement list item that fills four text views from a
 * ClassAnnouncement model. Setting the announcement, either directly or through setVariable with
 * id 3, stores it, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags, and if either bit is set it reads the header,
 * title, text and begin date from the model and writes them to the school name, title,
 * announcement text and begin date views. The model is not observed, so later changes to its
 * fields need another setClassAnnouncement or invalidateAll.
 */
package com.renbera.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public class ListItemClassAnnouncementBindingImpl extends ListItemClassAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon and the announcement layout are found by id, in slots 5 and 6; slots 0
        // through 4 are the root and the four bound text views, reached without this table, which
        // gives 7 slots.
        sViewsWithIds.put(R.id.announcement_icon, 5);
        sViewsWithIds.put(R.id.announcement_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListItemClassAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemClassAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the bound views and the root after they are mapped;
        // setRootTag then stores this binding on the root view.
        this.announcementText.setTag(null);
        this.beginDate.setTag(null);
        // The root RelativeLayout has no field in the base class, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schoolName.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false, and the binding is left unchanged.
        if (3 == variableId) {
            setClassAnnouncement((com.renbera.modules.factsfamily.api.model.ClassAnnouncement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassAnnouncement(@Nullable com.renbera.modules.factsfamily.api.model.ClassAnnouncement ClassAnnouncement) {
        this.mClassAnnouncement = ClassAnnouncement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3 and then requests a rebind, so the views are updated on
        // the next scheduled pass rather than here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock means that a setter called during this
        // pass sets them again and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingExpressionHeaderClassClassAnnouncement = null;
        java.lang.String androidXDatabindingExpressionTitleClassAnnouncement = null;
        java.lang.String androidXDatabindingExpressionTextClassAnnouncement = null;
        java.lang.String androidXDatabindingExpressionBeginDateClassAnnouncement = null;
        com.renbera.modules.factsfamily.api.model.ClassAnnouncement classAnnouncement = mClassAnnouncement;

        // 0x3 covers both the model-set bit and the invalidateAll bit, so either one refreshes all
        // four texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null announcement all four values stay null and the text views are given
                // null, which clears any text they showed.
                if (classAnnouncement != null) {
                    // read classAnnouncement.header
                    androidXDatabindingExpressionHeaderClassClassAnnouncement = classAnnouncement.getHeader();
                    // read classAnnouncement.title
                    androidXDatabindingExpressionTitleClassAnnouncement = classAnnouncement.title;
                    // read classAnnouncement.text
                    androidXDatabindingExpressionTextClassAnnouncement = classAnnouncement.text;
                    // read classAnnouncement.beginDate
                    androidXDatabindingExpressionBeginDateClassAnnouncement = classAnnouncement.beginDate;
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementText, androidXDatabindingExpressionTextClassAnnouncement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beginDate, androidXDatabindingExpressionBeginDateClassAnnouncement);
            // schoolName shows the announcement's header, read through getHeader, while the other
            // three values are read directly from fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolName, androidXDatabindingExpressionHeaderClassClassAnnouncement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidXDatabindingExpressionTitleClassAnnouncement);
        }
    }
}
