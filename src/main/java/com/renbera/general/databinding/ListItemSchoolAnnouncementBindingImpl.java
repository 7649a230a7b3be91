/*
 * Binds one SchoolAnnouncement to a list row and copies its text, title, beginDate and schoolName
 * into four TextViews. The constructor gets seven views from mapBindings, clears their tags and
 * calls invalidateAll. setSchoolAnnouncement, or setVariable with id 24, stores the model, sets a
 * dirty bit and asks for a rebind. Later, executeBindings reads the bits and refreshes the text.
 * The long mDirtyFlags is read and written only while synchronized on this, so a setter and
 * executeBindings can run on different threads without losing a change.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.general.R;

public class ListItemSchoolAnnouncementBindingImpl extends ListItemSchoolAnnouncementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5 and 6 of the seven-entry bindings array are found by id here; mapBindings
        // fills the other slots from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.announcement_icon, 5);
        sViewsWithIds.put(R.id.announcement_layout, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemSchoolAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, matching indices 0 through 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemSchoolAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding tracks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.announcementText.setTag(null);
        this.beginDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schoolName.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the first executeBindings writes all four
        // TextViews even if no announcement is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending flag 0 is replaced by flag 1 (0x2); both
                // fall inside the 0x3 mask, so a full refresh still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id for schoolAnnouncement and the same id that setSchoolAnnouncement
        // passes to notifyPropertyChanged; any other id returns false and changes nothing.
        if (24 == variableId) {
            setSchoolAnnouncement((com.renbera.modules.factsfamily.api.model.SchoolAnnouncement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchoolAnnouncement(@Nullable com.renbera.modules.factsfamily.api.model.SchoolAnnouncement SchoolAnnouncement) {
        this.mSchoolAnnouncement = SchoolAnnouncement;
        synchronized(this) {
            // OR keeps a flag 1 already set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running during the view updates
            // sets a fresh bit and triggers its own rebind, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String schoolAnnouncementText = null;
        java.lang.String schoolAnnouncementTitle = null;
        java.lang.String schoolAnnouncementSchoolName = null;
        java.lang.String schoolAnnouncementBeginDate = null;
        // The field is read once so that both blocks below use the same announcement even if the
        // setter runs meanwhile.
        com.renbera.modules.factsfamily.api.model.SchoolAnnouncement schoolAnnouncement = mSchoolAnnouncement;

        // 0x3 covers flag 0 and flag 1; after invalidateAll the value is 0x2, and 0x2 & 0x3 = 2,
        // which is nonzero, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null announcement leaves all four strings null, so the TextViews are given
                // null text and are cleared.
                if (schoolAnnouncement != null) {
                    // read schoolAnnouncement.text
                    schoolAnnouncementText = schoolAnnouncement.text;
                    // read schoolAnnouncement.title
                    schoolAnnouncementTitle = schoolAnnouncement.title;
                    // read schoolAnnouncement.beginDate
                    schoolAnnouncementBeginDate = schoolAnnouncement.beginDate;
                    // read schoolAnnouncement.schoolName
                    schoolAnnouncementSchoolName = schoolAnnouncement.schoolName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementText, schoolAnnouncementText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beginDate, schoolAnnouncementBeginDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolName, schoolAnnouncementSchoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, schoolAnnouncementTitle);
        }
    }
    /**
     * Starts as all ones so that hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schoolAnnouncement
        flag 1 (0x2L): null
    flag mapping end*/
}
