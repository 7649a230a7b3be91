/*
 * The second gradebook step. Its header is filled once from selectedCourse in the shared
 * GradebookViewModel, and the fragment then follows courseDetail, whose assignments feed the inner
 * adapter and toggle the empty-state view. The adapter is an inner class so its click listener can
 * write selectedAssignment on the fragment's view model. GradebookActivity watches that value to
 * push the assignment step.
 */
package com.renbera.modules.factsfamily.gradebook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.FragmentCourseDetailBinding;
import com.renbera.modules.factsfamily.api.model.Assignment;
import com.renbera.modules.factsfamily.api.model.Course;
import com.renbera.modules.factsfamily.gradebook.GradebookRepository;
import com.renbera.modules.factsfamily.gradebook.viewmodel.GradebookViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The selected course with its assignments; tapping an assignment selects it in the shared view
 * model, which opens its detail.
 */
public class CourseDetailFragment extends BaseFragment<GradebookViewModel, FragmentCourseDetailBinding> {

    /**
     * Created with the fragment and reattached to each new view, so it keeps its items until
     * courseDetail delivers again.
     */
    private final AssignmentAdapter adapter = new AssignmentAdapter();

    public CourseDetailFragment() {
        super(true);
    }

    public static CourseDetailFragment newInstance() {
        return new CourseDetailFragment();
    }

    @Override
    protected Class<? extends GradebookViewModel> getViewModelType() {
        return GradebookViewModel.class;
    }

    @Override
    protected void setViewModelType(Class<? extends GradebookViewModel> viewModelType) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void inflateViewBinding() {
        binding = FragmentCourseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.assignmentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.assignmentList.setAdapter(adapter);

        // Read once rather than observed, so the header shows the course selected when the view
        // was made; a null value leaves the layout's defaults.
        Course course = viewModel.selectedCourse.getValue();
        if (course != null) {
            binding.courseTitle.setText(course.courseTitle);
            // The teacher line is shown only when both first and last name are present, otherwise
            // it is blank.
            binding.teacherName.setText(StringUtils.isEmpty(course.staffFirstName) || StringUtils.isEmpty(course.staffLastName)
                    ? "" : course.staffFirstName + " " + course.staffLastName);
            String average = GradebookRepository.getGradeAverageDisplayString(course.average);
            String grade = StringUtils.isEmpty(average) ? getString(R.string.grade_not_entered) : average;
            // Examples: letter "A" with average 93.5 shows "A  93.5%" with two spaces. No letter
            // and no average shows the grade_not_entered string.
            binding.courseGrade.setText(StringUtils.isEmpty(course.letterGrade) ? grade : course.letterGrade + "  " + grade);
        }

        // Tied to the view's lifecycle so the observer goes away with the view. A null detail, as
        // set when the activity pops back to the list, shows an empty list and the no-assignments
        // message.
        viewModel.courseDetail.observe(getViewLifecycleOwner(), courseDetail -> {
            List<Assignment> assignments = courseDetail != null ? courseDetail.assignments : new ArrayList<>();
            adapter.setItems(assignments);
            binding.noAssignments.setVisibility(assignments.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private class AssignmentAdapter extends RecyclerView.Adapter<AssignmentAdapter.Holder> {
        private List<Assignment> items = new ArrayList<>();

        void setItems(List<Assignment> items) {
            // Copied so the adapter's rows do not change unless setItems is called again.
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_assignment_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Assignment assignment = items.get(position);
            // Doubled quote marks collapse to one: a title of Ch. 3 ""Quiz"" shows as Ch. 3
            // "Quiz".
            holder.title.setText(assignment.title.replace("\"\"", "\""));
            holder.due.setText(assignment.dueDateFormatted());
            holder.grade.setText(assignment.grade);
            // Set on every bind, so a recycled row selects the assignment it currently shows.
            holder.itemView.setOnClickListener(v -> viewModel.selectedAssignment.setValue(assignment));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView due;
            final TextView grade;

            Holder(View view) {
                super(view);
                title = view.findViewById(R.id.assignment_title);
                due = view.findViewById(R.id.assignment_due);
                grade = view.findViewById(R.id.assignment_grade);
            }
        }
    }
}
