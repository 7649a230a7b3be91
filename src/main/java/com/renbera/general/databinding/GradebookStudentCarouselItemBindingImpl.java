/*
 * Concrete binding for the student carousel item that maps the layout's views into the base class
 * fields and tracks pending work with a single dirty bit. The layout binds no variables or
 * expressions, so a rebind only clears that bit. invalidateAll sets the bit and requests a rebind,
 * and hasPendingBindings reports whether it is still set.
 */
package com.renbera.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public class GradebookStudentCarouselItemBindingImpl extends GradebookStudentCarouselItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views found by id to slots 1 and 2 of the bindings array; slot 0 is the
        // root frame, which gives 3 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.student_photo, 1);
        sViewsWithIds.put(R.id.student_name, 2);
    }
    /**
     * Starts with every bit set, so a new binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public GradebookStudentCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GradebookStudentCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the binding tag from the root frame before setRootTag stores this binding on the
        // root view.
        this.studentSelectorItem.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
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
