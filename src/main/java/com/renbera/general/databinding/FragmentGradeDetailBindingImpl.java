/*
 * Concrete binding for the grade detail layout. It collects the layout's views into numbered
 * slots, hands them to the base class, then runs an empty rebind cycle. A static table maps each
 * view id to a slot, mapBindings fills a 12-element array from the tree using that table, and the
 * private constructor casts each slot into the matching base field. The layout binds no variables,
 * so the dirty flag only records whether a queued pass has run yet.
 */
package com.renbera.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public class FragmentGradeDetailBindingImpl extends FragmentGradeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, then the id-mapped views; no variables are bound.
        sIncludes = null;
        // Slots 1 to 11 follow the order of the puts below. The size passed to mapBindings must be
        // the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assigment_name, 1);
        sViewsWithIds.put(R.id.grade_average, 2);
        sViewsWithIds.put(R.id.points_value, 3);
        sViewsWithIds.put(R.id.max_value, 4);
        sViewsWithIds.put(R.id.due_value, 5);
        sViewsWithIds.put(R.id.curve_value, 6);
        sViewsWithIds.put(R.id.bonus_value, 7);
        sViewsWithIds.put(R.id.penalty_value, 8);
        sViewsWithIds.put(R.id.notes_value, 9);
        sViewsWithIds.put(R.id.standards_label, 10);
        sViewsWithIds.put(R.id.rv_standard_grades, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentGradeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots is root slot 0 plus the 11 id slots in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGradeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so each index comes from the id
        // table. For example, bonusValue is the second parameter and takes bindings[7], because
        // R.id.bonus_value maps to 7. Changing either the table or this list without the other
        // puts the wrong view in a field or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root, kept as a NestedScrollView. Its plain tag is cleared once mapping is
        // done with it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Runs last, after every field is set, so the first queued pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings instead of running it inline, so hasPendingBindings
        // stays true until that pass clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag that was just cleared is seen as cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the count is 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into views, so clearing the flag is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
}
