/*
 * Lists AnnouncementsViewModel's classAnnouncements in a RecyclerView and writes a tapped row into
 * selectedClassAnnouncement. On view creation it attaches the adapter and observes the list for
 * the view's lifetime. It asks the view model to fetch only when no list has been delivered yet.
 * The view model's fetch always delivers a non-null list, and an empty one on failure, so the
 * empty text covers errors too.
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
import com.renbera.general.databinding.ListItemClassAnnouncementBinding;
import com.renbera.modules.factsfamily.announcements.viewmodel.AnnouncementsViewModel;
import com.renbera.modules.factsfamily.api.model.ClassAnnouncement;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class tab's list; tapping an announcement selects it in the shared view model.
 */
public class ClassAnnouncementsFragment extends BaseFragment<AnnouncementsViewModel, FragmentAnnouncementListBinding> {

    /**
     * Created with the fragment, so it outlives a recreated view and is simply attached to the new
     * RecyclerView.
     */
    private final Adapter adapter = new Adapter();

    public ClassAnnouncementsFragment() {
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
        // Tied to the view's lifecycle, so a recreated view registers a fresh observer that
        // receives the current list at once, and old observers do not pile up on the fragment.
        viewModel.classAnnouncements.observe(getViewLifecycleOwner(), announcements -> {
            adapter.setItems(announcements);
            // An empty list, which is also what a failed request delivers, shows the empty text
            // instead of rows.
            binding.emptyText.setVisibility(announcements.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // Null means no reply has arrived yet; coming back to the tab after a list is loaded
        // reuses that list instead of requesting it again.
        if (viewModel.classAnnouncements.getValue() == null) {
            viewModel.fetchClassAnnouncements();
        }
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private List<ClassAnnouncement> items = new ArrayList<>();

        void setItems(List<ClassAnnouncement> items) {
            this.items = items;
            // The list is swapped by reference, not copied, and every row is redrawn on each
            // delivery.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed so the row gets its layout params, but with attach false
            // because RecyclerView adds the row itself.
            return new Holder(ListItemClassAnnouncementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ClassAnnouncement announcement = items.get(position);
            holder.binding.setClassAnnouncement(announcement);
            // Applies the binding now rather than on the next frame, so a recycled row never
            // briefly shows the previous announcement.
            holder.binding.executePendingBindings();
            // Set again on every bind so a recycled row selects the announcement now at its
            // position; setValue marks the pick pending, so its observer gets it once.
            holder.binding.getRoot().setOnClickListener(v -> viewModel.selectedClassAnnouncement.setValue(announcement));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ListItemClassAnnouncementBinding binding;

            Holder(ListItemClassAnnouncementBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
