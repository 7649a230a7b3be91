/*
 * Feeds a carousel of student photos with first names and forwards each tap as the tapped view, so
 * the listener looks up the position itself. loadStudents keeps the given list by reference and
 * redraws every item. Photos load through Glide, cropped by CircleTransform. A placeholder
 * drawable is used when the image URL is blank or the load fails.
 */
package com.renbera.modules.factsfamily.gradebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;
import com.renbera.general.databinding.GradebookStudentCarouselItemBinding;
import com.renbera.helpers.GlideApp;
import com.renbera.modules.factsfamily.api.model.Student;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StudentRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until loadStudents is called, so the carousel starts with no items.
     */
    List<Student> students = new ArrayList<>();
    StudentRVAdapterListener callback;
    Context context;

    public interface StudentRVAdapterListener {
        void onStudentClicked(View view);
    }

    public StudentRVAdapter(Context context, StudentRVAdapterListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up at the next bind or
     * count. notifyDataSetChanged makes the view rebind every item.
     */
    public void loadStudents(List<Student> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GradebookStudentCarouselItemBinding binding = GradebookStudentCarouselItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The click listener is set once per created view, not per bind. It passes the view
        // because the holder keeps no position, and the listener resolves the position with
        // getChildLayoutPosition.
        binding.getRoot().setOnClickListener(v -> {
            callback.onStudentClicked(v);
        });
        return new StudentPhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so the cast always holds.
        Student student = getItemForPosition(position);
        ((StudentPhotoViewHolder) holder).bind(student);
    }

    private Student getItemForPosition(int position) {
        return students.get(position);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    /**
     * Static because it needs nothing from the adapter; the Glide context comes from the item
     * view.
     */
    static class StudentPhotoViewHolder extends RecyclerView.ViewHolder {

        private final GradebookStudentCarouselItemBinding binding;

        public StudentPhotoViewHolder(GradebookStudentCarouselItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Student student) {
            binding.studentName.setText(student.firstName);
            // isNotBlank also rejects whitespace-only strings, which take the placeholder branch.
            if (StringUtils.isNotBlank(student.image)) {
                GlideApp.with(binding.getRoot().getContext())
                        .load(student.image)
                        .error(R.drawable.student_placeholder)
                        .fallback(R.drawable.student_placeholder)
                        .transform(new CircleTransform())
                        .into(binding.studentPhoto);

            } else {
                // The placeholder also loads through Glide, so it gets the same circle crop and
                // replaces any earlier request on this recycled view.
                GlideApp.with(binding.getRoot().getContext())
                        .load(R.drawable.student_placeholder)
                        .error(R.drawable.student_placeholder)
                        .fallback(R.drawable.student_placeholder)
                        .transform(new CircleTransform())
                        .into(binding.studentPhoto);
            }
        }
    }
}
