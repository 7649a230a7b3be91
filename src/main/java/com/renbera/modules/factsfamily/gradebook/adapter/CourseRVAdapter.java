/*
 * Shows a vertical list of one term's courses, one row per Course, and reports row taps to a
 * listener. loadClasses copies the given list and redraws all rows. onCreateViewHolder inflates a
 * row binding, and onBindViewHolder fills it through the inner holder, which reads the outer
 * adapter's context and callback. A row shows the title, an optional letter grade on a
 * grade-dependent background, the teacher's name when both parts exist, and a formatted average or
 * a not-entered text.
 */
package com.renbera.modules.factsfamily.gradebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;
import com.renbera.general.databinding.GradebookSchoolListItemBinding;
import com.renbera.modules.factsfamily.api.model.Course;
import com.renbera.modules.factsfamily.gradebook.GradebookRepository;
import com.renbera.modules.factsfamily.gradebook.GradebookUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CourseRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until loadClasses is first called.
     */
    List<Course> courses = new ArrayList<>();
    CourseRVAdapterListener callback;
    Context context;

    public interface CourseRVAdapterListener {
        void onCourseClicked(Course course);
    }

    public CourseRVAdapter(Context context, CourseRVAdapterListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Copies into a fresh list, so later changes to the caller's list do not reach the adapter
     * until it is loaded again. A null argument throws from addAll. notifyDataSetChanged rebinds
     * every row instead of working out a diff.
     */
    public void loadClasses(List<Course> courses) {
        this.courses = new ArrayList<>();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row gets its layout params from it.
        GradebookSchoolListItemBinding binding = GradebookSchoolListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so the cast to ClassItemViewHolder always holds.
        Course course = getItemForPosition(position);
        ((ClassItemViewHolder) holder).bind(course);
    }

    private Course getItemForPosition(int position) {
        return courses.get(position);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Non-static so bind can reach the adapter's context and callback.
     */
    class ClassItemViewHolder extends RecyclerView.ViewHolder {

        private final GradebookSchoolListItemBinding binding;

        public ClassItemViewHolder(GradebookSchoolListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Course course) {
            binding.className.setText(course.courseTitle);

            // isEmpty treats null and the empty string alike. For either, the letter view is
            // hidden with GONE, which also frees its space.
            if (StringUtils.isEmpty(course.letterGrade)) {
                binding.gradeLetter.setVisibility(View.GONE);
            } else {
                binding.gradeLetter.setVisibility(View.VISIBLE);
                binding.gradeLetter.setText(course.letterGrade);
            }

            // The background is set even when the letter is hidden, so a null or empty grade is
            // also passed to getBackgroundDrawableForGrade.
            binding.gradeLetter.setBackground(GradebookUtils.getBackgroundDrawableForGrade(course.letterGrade, context));

            // INVISIBLE rather than GONE keeps the row's layout the same whether or not a name
            // shows. Both parts must be non-empty: a first name with an empty last name shows no
            // name at all.
            if (StringUtils.isEmpty(course.staffFirstName) || StringUtils.isEmpty(course.staffLastName)) {
                binding.staffName.setVisibility(View.INVISIBLE);
            } else {
                binding.staffName.setVisibility(View.VISIBLE);
                binding.staffName.setText(course.staffFirstName + " " + course.staffLastName);
            }

            String gradePercent = GradebookRepository.getGradeAverageDisplayString(course.average);
            // When the display string is empty, the not-entered text is shown in its place.
            if (StringUtils.isEmpty(gradePercent)) {
                binding.gradePercent.setText(context.getString(R.string.grade_not_entered));
            } else {
                binding.gradePercent.setVisibility(View.VISIBLE);
                binding.gradePercent.setText(gradePercent);
            }

            // The listener is replaced on every bind, so a recycled row always reports the course
            // it currently shows.
            binding.getRoot().setOnClickListener(v -> {
                callback.onCourseClicked(course);
            });
        }
    }
}
