/*
 * Concrete fragment_header binding that maps the layout's views into an array, fills the base
 * fields, and keeps featureTitle's text in step with the model's title LiveData. Its shared state
 * is a dirty-flag mask guarded by synchronized(this): setModel sets 0x2, a title change sets 0x1,
 * invalidateAll sets 0x4, and both setModel and invalidateAll call requestRebind. executeBindings
 * later snapshots and clears the mask, re-reads model.getTitle(), re-registers the LiveData
 * observer in local field slot 0, and writes the current value to featureTitle. A null model or
 * null LiveData leaves the title text null.
 */
package com.renbera.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;
import com.renbera.general.viewmodels.FeatureViewModel;

public class FragmentHeaderBindingImpl extends FragmentHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array; indices 0 and 1 (the root
        // LinearLayout and featureTitle) have no entry because mapBindings finds those through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.module_header, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.calendar_event_filter_button, 4);
        sViewsWithIds.put(R.id.myid_settings_button, 5);
        sViewsWithIds.put(R.id.navigation_button, 6);
        sViewsWithIds.put(R.id.unread_message_icon, 7);
        sViewsWithIds.put(R.id.search_bar, 8);
        sViewsWithIds.put(R.id.header_image, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.featureTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Forces a first executeBindings pass, so the title is written even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x4 bit still passes the 0x7 check, so the whole
                // title binding reruns.
                mDirtyFlags = 0x4L;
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
        // Only variable ID 15 is accepted, the same ID setModel reports to notifyPropertyChanged;
        // any other ID returns false.
        if (15 == variableId) {
            setModel((FeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FeatureViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable model property before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title LiveData registered in executeBindings.
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other fieldId returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        com.renbera.general.viewmodels.FeatureViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;

        // 0x7 covers all three flags, so a model swap, a title change or a full invalidation each
        // re-read the title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // Called even with null, which drops the observer on a previous LiveData when the
                // model or its title is replaced or cleared.
                updateLiveDataRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.getValue()
                    modelTitleGet = modelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null modelTitleGet clears the text instead of keeping the old title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureTitle, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
