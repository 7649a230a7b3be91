package com.renbera.general.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renbera.general.R;

/**
 * A page that keeps its own stack of fragments: it starts with a root fragment and shows further
 * ones in place of it, so a tab can drill down and come back without leaving the tab.
 */
public class HostFragment extends Fragment {

    /**
     * Held in a field, not in arguments, so it is null after the system recreates this fragment.
     * onViewCreated allows for that.
     */
    private Fragment rootFragment;

    public static HostFragment newInstance(Fragment rootFragment) {
        HostFragment host = new HostFragment();
        host.rootFragment = rootFragment;
        return host;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // Child transactions and state restore look the container up by this id.
        layout.setId(R.id.host_fragment_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment current = getChildFragmentManager().findFragmentByTag(ROOT_TAG);
        // After recreation the child manager restores the stack itself.
        if (current == null && rootFragment != null) {
            // The root is added outside the back stack, so it is never popped. handleBackPressed
            // reports false once only the root is left.
            getChildFragmentManager().beginTransaction().add(view.getId(), rootFragment, ROOT_TAG).commit();
        }
    }

    private static final String ROOT_TAG = "host_root";

    /**
     * Shows the fragment in this page's container; with addToBackStack, Back brings the previous
     * one back.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        View container = getView();
        // Without a view, such as before onCreateView or after onDestroyView, the call does
        // nothing.
        if (container == null) return;
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(container.getId(), fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit is asynchronous, so the new fragment isn't in place when this returns.
        transaction.commit();
    }

    /**
     * Pops one fragment from the stack of the resumed (current page's) host fragment in the given
     * manager.
     *
     * @return true if something was popped, false if every host is at its root
     */
    public static boolean handleBackPressed(FragmentManager fragmentManager) {
        // Only resumed hosts are considered; the first one with a non-empty stack is popped.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HostFragment && fragment.isResumed()) {
                FragmentManager children = fragment.getChildFragmentManager();
                if (children.getBackStackEntryCount() > 0) {
                    // The pop is asynchronous; true means a pop was queued.
                    children.popBackStack();
                    return true;
                }
            }
        }
        return false;
    }
}
