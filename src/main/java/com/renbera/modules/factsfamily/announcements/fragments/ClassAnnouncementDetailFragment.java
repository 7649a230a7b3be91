/*
 * Fills the shared detail layout with the class announcement held in AnnouncementsViewModel's
 * selectedClassAnnouncement. It reads that value once, when the view is created, and does not
 * observe it. The header comes from getHeader, which returns the class name, and the title, begin
 * date and body are copied in as text.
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
import com.renbera.modules.factsfamily.api.model.ClassAnnouncement;

/**
 * Shows the class announcement last selected in the shared view model.
 */
public class ClassAnnouncementDetailFragment extends BaseFragment<AnnouncementsViewModel, FragmentAnnouncementDetailBinding> {

    public ClassAnnouncementDetailFragment() {
        super(true);
    }

    public static ClassAnnouncementDetailFragment newInstance() {
        return new ClassAnnouncementDetailFragment();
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
        // getValue is used instead of observe because a SelectionLiveData observer attached now
        // would not receive a pick made earlier, while getValue still returns the last pick.
        ClassAnnouncement announcement = viewModel.selectedClassAnnouncement.getValue();
        // With no pick yet, the views keep whatever the layout itself shows.
        if (announcement == null) return;
        binding.announcementHeader.setText(announcement.getHeader());
        binding.announcementTitle.setText(announcement.title);
        binding.announcementDate.setText(announcement.beginDate);
        binding.announcementBody.setText(announcement.text);
    }
}
