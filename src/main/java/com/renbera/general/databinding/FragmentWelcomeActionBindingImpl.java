/*
 * Connects the two buttons of the welcome action layout to an onboarding presenter. The
 * constructor maps the views into slots, creates two click callbacks and calls invalidateAll; the
 * rebind it requests then runs executeBindings, which sets the callbacks on the buttons.
 * setPresenter only stores the presenter and marks a dirty bit. Each click reads mPresenter at
 * that moment and forwards to onCreateProfileClicked or onDismissClicked, and does nothing while
 * no presenter is set. mDirtyFlags, guarded by synchronizing on this, is the state shared between
 * the setters and executeBindings.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.general.R;

public class FragmentWelcomeActionBindingImpl extends FragmentWelcomeActionBinding
    implements com.renbera.general.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root and the two buttons fill slots 0 to 2, and this map puts title_text in slot 3
        // and description_text in slot 4, which is why mapBindings is given 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.description_text, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWelcomeActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.createProfileButton.setTag(null);
        this.dismissButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.renbera.general.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.renbera.general.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending presenter bit is replaced by 0x2, the
                // full-rebind bit that executeBindings checks before it sets the listeners.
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
        // 21 is the binding id of the presenter variable
        if (21 == variableId) {
            setPresenter((com.renbera.modules.onboarding.OnboardingActivityContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.renbera.modules.onboarding.OnboardingActivityContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. No view depends on it, so the new presenter
            // takes effect on the next click without a view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // Copying and clearing the flags in one synchronized block means that a setter running
            // during the bind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renbera.modules.onboarding.OnboardingActivityContract.Presenter Presenter = mPresenter;
        // the click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.createProfileButton.setOnClickListener(mCallback2);
            this.dismissButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                com.renbera.modules.onboarding.OnboardingActivityContract.Presenter Presenter = mPresenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;

                // A click before setPresenter, or after the presenter is set to null, is ignored.
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onCreateProfileClicked();
                }
                break;
            }
            case 2: {
                // presenter
                com.renbera.modules.onboarding.OnboardingActivityContract.Presenter Presenter = mPresenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onDismissClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
