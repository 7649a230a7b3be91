/*
 * Fills the shared detail layout with the school announcement held in AnnouncementsViewModel's
 * selectedSchoolAnnouncement. The value is read once, in onViewCreated, and is not observed. The
 * school name goes into the header field, and the title, begin date and body text fill the other
 * three views.
 */
package com.renbera.modules.factsfamily.announcements.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.general.R;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.FragmentAnnouncementDetailBinding;
import com.renbera.modules.factsfamily.announcements.viewmodel.AnnouncementsViewModel;
import com.renbera.modules.factsfamily.api.model.SchoolAnnouncement;

/**
 * Shows the school announcement last selected in the shared view model.
 */
public class SchoolAnnouncementDetailFragment extends BaseFragment<AnnouncementsViewModel, FragmentAnnouncementDetailBinding> {

    public SchoolAnnouncementDetailFragment() {
        super(true);
    }

    public static SchoolAnnouncementDetailFragment newInstance() {
        return new SchoolAnnouncementDetailFragment();
    }

    @Override
    protected Class<? extends AnnouncementsViewModel> getViewModelType() {
        return AnnouncementsViewModel.class;
    }

    @Override
    protected void setViewModelType(Class<? extends AnnouncementsViewModel> viewModelType) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_announcement_detail;
    }

    @Override
    public void inflateViewBinding() {
        binding = FragmentAnnouncementDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read with getValue because SelectionLiveData only forwards a pick to an observer that is
        // active when it is set, while getValue keeps returning the last one.
        SchoolAnnouncement announcement = viewModel.selectedSchoolAnnouncement.getValue();
        // With no pick, the layout is left as inflated.
        if (announcement == null) return;
        binding.announcementHeader.setText(announcement.schoolName);
        binding.announcementTitle.setText(announcement.title);
        binding.announcementDate.setText(announcement.beginDate);
        binding.announcementBody.setText(announcement.text);
    }
}
