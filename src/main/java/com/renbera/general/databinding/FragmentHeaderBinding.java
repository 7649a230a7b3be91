/*
 * Base binding for the fragment_header layout: it exposes the header's widgets as final fields and
 * holds a FeatureViewModel as the layout's bindable variable. The static inflate and bind methods
 * defer to ViewDataBinding, passing the fragment_header layout ID so the library creates the
 * concrete binding and maps the view tree. The concrete subclass fills these fields through the
 * protected constructor. setModel is abstract so that the subclass can store the model, mark its
 * bindings dirty and schedule a rebind, while getModel only reads mModel.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;
import com.renbera.general.viewmodels.FeatureViewModel;

public abstract class FragmentHeaderBinding extends ViewDataBinding {

    @Bindable
    protected FeatureViewModel mModel;

    public final ImageView calendarEventFilterButton;
    public final Button cancelButton;
    public final TextView featureTitle;
    public final ImageView headerImage;
    public final RelativeLayout moduleHeader;
    public final ImageButton myidSettingsButton;
    public final ImageButton navigationButton;
    public final EditText searchBar;
    public final ImageView unreadMessageIcon;

    /**
     * _localFieldCount is how many observable values the subclass tracks; the header
     * implementation passes 1, for the model's title LiveData.
     */
    protected FragmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView calendarEventFilterButton, Button cancelButton, TextView featureTitle, ImageView headerImage, RelativeLayout moduleHeader, ImageButton myidSettingsButton, ImageButton navigationButton, EditText searchBar, ImageView unreadMessageIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarEventFilterButton = calendarEventFilterButton;
        this.cancelButton = cancelButton;
        this.featureTitle = featureTitle;
        this.headerImage = headerImage;
        this.moduleHeader = moduleHeader;
        this.myidSettingsButton = myidSettingsButton;
        this.navigationButton = navigationButton;
        this.searchBar = searchBar;
        this.unreadMessageIcon = unreadMessageIcon;
    }

    /**
     * Implementations must also trigger a rebind, since storing mModel alone would leave the title
     * text stale.
     */
    public abstract void setModel(
            @Nullable FeatureViewModel model);

    @Nullable
    public FeatureViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil, so callers do not
        // need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // inflateInternal inflates fragment_header under root, optionally attaches it, and returns
        // the binding the library builds for that layout.
        return ViewDataBinding.<FragmentHeaderBinding>inflateInternal(inflater, R.layout.fragment_header, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Same as the overload above but with no parent, so the view comes back detached.
        return ViewDataBinding.<FragmentHeaderBinding>inflateInternal(inflater, R.layout.fragment_header, null, false, component);
    }

    public static FragmentHeaderBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_header view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout's ID, then narrows the
        // result to this type.
        return (FragmentHeaderBinding) bind(component, view, R.layout.fragment_header);
    }

}
