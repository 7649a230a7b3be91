package com.renbera.modules.ccb.smallgroups;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.renbera.modules.ccb.service.CCBLoader;

/**
 * Picker for one group-search criterion (area, day, time or type): lists the adapter's entries and
 * hands the tapped one, with the criterion's request type from the "RequestType" argument, to
 * {@link CCBGroupQueryChooserActivity#updateQueryItem}.
 */
public class CCBQueryItemPopupFragment extends DialogFragment {
    private CCBPopupListAdapter adapter;

    public static CCBQueryItemPopupFragment newInstance() {
        return new CCBQueryItemPopupFragment();
    }

    public void setAdapter(CCBPopupListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is not kept across recreation; the user picks the criterion again.
        if (adapter == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CCBLoader.RequestType type = CCBLoader.RequestType.getType(requireArguments().getInt("RequestType", -1));
        return new AlertDialog.Builder(requireContext())
                .setAdapter(adapter, (dialog, which) -> {
                    if (getActivity() instanceof CCBGroupQueryChooserActivity) {
                        ((CCBGroupQueryChooserActivity) getActivity()).updateQueryItem(type, adapter.getItem(which));
                    }
                })
                .create();
    }
}
