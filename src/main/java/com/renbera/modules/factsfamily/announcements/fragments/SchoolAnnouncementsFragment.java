/*
 * Shows AnnouncementsViewModel's schoolAnnouncements as RecyclerView rows, and a tap stores that
 * row's announcement in selectedSchoolAnnouncement. When the view is created, it binds the
 * adapter, starts observing for the view's lifetime, and fetches only if nothing has been
 * delivered yet. Every list the view model's fetch sets is non-null, and a failed request or a
 * reply without announcements gives an empty list, so the empty text appears in all of those
 * cases.
 */
package com.renbera.modules.factsfamily.announcements.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.FragmentAnnouncementListBinding;
import com.renbera.general.databinding.ListItemSchoolAnnouncementBinding;
import com.renbera.modules.factsfamily.announcements.viewmodel.AnnouncementsViewModel;
import com.renbera.modules.factsfamily.api.model.SchoolAnnouncement;

import java.util.ArrayList;
import java.util.List;

/**
 * The School tab's list; tapping an announcement selects it in the shared view model.
 */
public class SchoolAnnouncementsFragment extends BaseFragment<AnnouncementsViewModel, FragmentAnnouncementListBinding> {

    /**
     * Belongs to the fragment rather than the view, so it is reused when the view is rebuilt.
     */
    private final Adapter adapter = new Adapter();

    public SchoolAnnouncementsFragment() {
        super(true);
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
        return R.layout.fragment_announcement_list;
    }

    @Override
    public void inflateViewBinding() {
        binding = FragmentAnnouncementListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.announcementList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.announcementList.setAdapter(adapter);
        // Observing with the view's lifecycle drops the observer with the view; a new view's
        // observer receives the stored list immediately.
        viewModel.schoolAnnouncements.observe(getViewLifecycleOwner(), announcements -> {
            adapter.setItems(announcements);
            // Shown both when the server sent no announcements and after an error, since both
            // deliver an empty list.
            binding.emptyText.setVisibility(announcements.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // A null value means no reply yet, so switching back to this tab after loading does not
        // request again.
        if (viewModel.schoolAnnouncements.getValue() == null) {
            viewModel.fetchSchoolAnnouncements();
        }
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private List<SchoolAnnouncement> items = new ArrayList<>();

        void setItems(List<SchoolAnnouncement> items) {
            this.items = items;
            // The adapter keeps the delivered list itself and redraws all rows, without diffing.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent supplies layout params while attach is false, because RecyclerView
            // attaches the row.
            return new Holder(ListItemSchoolAnnouncementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SchoolAnnouncement announcement = items.get(position);
            holder.binding.setSchoolAnnouncement(announcement);
            // Forces the pending binding through now, so a reused row shows this announcement and
            // not its previous one.
            holder.binding.executePendingBindings();
            // Re-set on each bind so a reused row selects its current announcement; setValue
            // raises the pending flag, so the pick is delivered to an observer once.
            holder.binding.getRoot().setOnClickListener(v -> viewModel.selectedSchoolAnnouncement.setValue(announcement));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ListItemSchoolAnnouncementBinding binding;

            Holder(ListItemSchoolAnnouncementBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
