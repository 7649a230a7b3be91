package com.renbera.modules.factsfamily.announcements.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renbera.general.base.HostFragment;
import com.renbera.modules.factsfamily.announcements.fragments.ClassAnnouncementsFragment;
import com.renbera.modules.factsfamily.announcements.fragments.SchoolAnnouncementsFragment;

/**
 * The two announcement tabs, school then class. Each page is a HostFragment, and getItem returns
 * the page that is actually attached, so details can be pushed into it.
 */
public class AnnouncementsFragmentAdapter extends FragmentPagerAdapter {

    public static final int SCHOOL_PAGE = 0;
    public static final int CLASS_PAGE = 1;
    private static final String[] TITLES = {"School", "Class"};

    /**
     * One cached page per tab; its length is also the page count.
     */
    private final HostFragment[] pages = new HostFragment[2];

    public AnnouncementsFragmentAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed; the other waits in the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each page is made once per adapter; any position except SCHOOL_PAGE gets the class list.
        if (pages[position] == null) {
            pages[position] = HostFragment.newInstance(position == SCHOOL_PAGE
                    ? new SchoolAnnouncementsFragment() : new ClassAnnouncementsFragment());
        }
        return pages[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // After recreation the manager hands back the restored page instead of calling getItem.
        Object page = super.instantiateItem(container, position);
        // Replacing the cached page keeps pages[] pointing at the attached fragment, not at one
        // getItem made that was never added.
        pages[position] = (HostFragment) page;
        return page;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions follow SCHOOL_PAGE and CLASS_PAGE, so titles line up with getItem.
        return TITLES[position];
    }
}
