/*
 * Runs the main gradebook screen: a horizontal student carousel, school and term spinners, and the
 * course list for the chosen term, all driven by GradebookViewModel. Selections cascade through
 * observers. A new students list selects the first student. The selected student fills the school
 * spinner and selects the first school. The school fills the term spinner and asks for a default
 * term, and the term loads its courses. Carousel swipes, taps and spinner choices call back into
 * the view model, and flags keep those callbacks from echoing the fragment's own changes.
 * Pull-to-refresh clears selections and adapters, then fetches the student data again.
 */
package com.renbera.modules.factsfamily.gradebook.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.R;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.GradebookFragmentBinding;
import com.renbera.helpers.ScreenUtils;
import com.renbera.modules.factsfamily.api.model.Course;
import com.renbera.modules.factsfamily.api.model.School;
import com.renbera.modules.factsfamily.api.model.Student;
import com.renbera.modules.factsfamily.api.model.Term;
import com.renbera.modules.factsfamily.gradebook.adapter.CourseRVAdapter;
import com.renbera.modules.factsfamily.gradebook.adapter.SliderLayoutManager;
import com.renbera.modules.factsfamily.gradebook.adapter.StudentRVAdapter;
import com.renbera.modules.factsfamily.gradebook.viewmodel.GradebookViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GradebookFragment extends BaseFragment<GradebookViewModel, GradebookFragmentBinding> implements StudentRVAdapter.StudentRVAdapterListener, SliderLayoutManager.OnItemSelectedListener, CourseRVAdapter.CourseRVAdapterListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = GradebookFragment.class.getSimpleName();

    private StudentRVAdapter studentRVAdapter;
    private CourseRVAdapter courseRVAdapter;

    /**
     * The carousel position last scrolled to or selected; taps on this position are ignored.
     */
    private int selectedStudentPosition = 0;
    /**
     * Lowered while the carousel itself reports a selection, so the student observer does not
     * scroll the strip the user has just settled.
     */
    private boolean shouldScroll = true;

    private boolean termWasSelected = false;
    /**
     * Set false before each new school adapter, so the spinner's first onItemSelected after the
     * adapter changes does not select a school a second time.
     */
    private boolean schoolWasSelected = false;

    @Inject
    public GradebookFragment() {
        super(true);
    }

    public static GradebookFragment newInstance() {
        return new GradebookFragment();
    }

    @Override
    protected void setViewModelType(Class<? extends GradebookViewModel> viewModelType) {

    }

    @Override
    protected Class<? extends GradebookViewModel> getViewModelType() {
        return GradebookViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.gradebook_fragment;
    }

    @Override
    public void inflateViewBinding() {
        binding = GradebookFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        studentRVAdapter = new StudentRVAdapter(getContext(), this);
        SliderLayoutManager rvLayoutManager = new SliderLayoutManager(getContext(), binding.studentSliderRV, this, LinearLayoutManager.HORIZONTAL, false);
        rvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLayoutManager.setSmoothScrollbarEnabled(true);

        // Half the screen width minus 12dp on each side lets the first and last students scroll to
        // the center. Example: a 1080px screen at 3x density gives 540 - 36 = 504px.
        int padding = ScreenUtils.getScreenWidth(getContext()) / 2 - ScreenUtils.dpToPx(getContext(), 12);
        binding.studentSliderRV.setPadding(padding, 10, padding, 0);

        binding.studentSliderRV.setLayoutManager(rvLayoutManager);
        binding.studentSliderRV.setAdapter(studentRVAdapter);
        // LinearSnapHelper settles the carousel on an item near the center, which the layout
        // manager then reports once scrolling is idle.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.studentSliderRV);

        courseRVAdapter = new CourseRVAdapter(getContext(), this);
        LinearLayoutManager courseLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        courseLayoutManager.setSmoothScrollbarEnabled(true);

        binding.courseListRv.setLayoutManager(courseLayoutManager);
        binding.courseListRv.setAdapter(courseRVAdapter);

        // Requested before the observers are registered; LiveData still delivers the latest value
        // once they are.
        getViewModel().getStudentInfo();

        binding.swipeContainer.setOnRefreshListener(this);

        viewModel.selectedTerm.observe(getViewLifecycleOwner(), term -> {
            // Courses are loaded first. The spinner is then moved to the term's index in the
            // selected school's terms, so it follows terms chosen by the view model, such as the
            // default term.
            courseRVAdapter.loadClasses(term.courses);
            termWasSelected = false;
            int pos = viewModel.selectedSchool.getValue().terms.indexOf(term);
            binding.termSelector.setSelection(pos);
        });

        viewModel.selectedSchool.observe(getViewLifecycleOwner(), school -> {
            // A null school is ignored and the screen is left as it is.
            if (school != null) {
                binding.tvGrade.setText(school.gradeLevel);
                setupTermSpinner(school);
                termWasSelected = false;
                // The term spinner is built before the default term is requested, so the term
                // observer can set its position.
                viewModel.selectDefaultTerm();
            }
        });

        viewModel.selectedStudent.observe(getViewLifecycleOwner(), student -> {
            List<Student> students = viewModel.studentsList.getValue();
            // indexOf returns -1 for a student who is not in the current list, and then no scroll
            // happens.
            int position = students.indexOf(student);
            // shouldScroll is false when the change came from a carousel swipe, which has already
            // centered the item.
            if (position >= 0 && shouldScroll) {
                binding.studentSliderRV.smoothScrollToPosition(position);
                selectedStudentPosition = position;
            }

            // Each selected student with schools resets the school choice to the first one. A
            // student without schools hides the grades area and shows a message that names the
            // student.
            if (student.schools != null && student.schools.size() > 0) {
                setupSchoolSpinner(student);
                schoolWasSelected = false;
                viewModel.selectSchoolAtPosition(0);
                binding.swipeContainer.setVisibility(View.VISIBLE);
                binding.studentInfoMessage.setVisibility(View.GONE);
            } else {
                binding.swipeContainer.setVisibility(View.GONE);
                binding.studentInfoMessage.setVisibility(View.VISIBLE);
                binding.studentInfoMessage.setText(getString(R.string.student_detail_missing, student.firstName));
            }
        });

        viewModel.studentsList.observe(getViewLifecycleOwner(), students -> {
            studentRVAdapter.loadStudents(students);
            // Each new non-empty list selects the first student, which starts the cascade to
            // school, term and courses.
            if (students.size() > 0)
                viewModel.selectStudentAtPosition(0);
            // Ends the refresh indicator that onRefresh turned on.
            if (binding.swipeContainer.isRefreshing()) {
                binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Adapters are swapped for fresh empty ones, so the old students, schools and terms disappear
     * at once.
     */
    private void clearExistingData() {
        viewModel.resetSelections();

        studentRVAdapter = new StudentRVAdapter(getContext(), this);
        binding.studentSliderRV.setAdapter(studentRVAdapter);

        // The spinners show nothing until the next student fills them again.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getContext(), R.layout.school_spinner_item, new ArrayList<Integer>());
        binding.schoolSelector.setAdapter(spinnerArrayAdapter);

        ArrayAdapter trmArrayAdapter = new ArrayAdapter(getContext(), R.layout.school_spinner_item, new ArrayList<Integer>());
        binding.termSelector.setAdapter(trmArrayAdapter);
    }

    private void setupSchoolSpinner(Student student) {
        List<School> schools = student.schools;
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getContext(), R.layout.school_spinner_item, schools);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.school_spinner_dropdown_item);
        binding.schoolSelector.setAdapter(spinnerArrayAdapter);
        // With a single school the spinner is disabled, as there is nothing to choose.
        binding.schoolSelector.setEnabled(schools.size() > 1);

        binding.schoolSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the first callback after setAdapter, since the student observer has
                // already selected school 0.
                if (schoolWasSelected) {
                    viewModel.selectSchoolAtPosition(position);
                }
                schoolWasSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupTermSpinner(School school) {
        List<Term> terms = school.terms;
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getContext(), R.layout.school_spinner_item, terms);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.school_spinner_dropdown_item);
        binding.termSelector.setAdapter(spinnerArrayAdapter);
        binding.termSelector.setEnabled(terms.size() > 1);

        binding.termSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the school spinner, every callback selects the term at that position,
                // including the one after setAdapter.
                viewModel.selectTermAtPosition(position);
                termWasSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onStudentClicked(View view) {
        int position = binding.studentSliderRV.getChildLayoutPosition(view);
        // Tapping the centered student does nothing. Tapping another student selects it, and the
        // student observer then scrolls it to the center.
        if (selectedStudentPosition != position) {
            // if student not centered, center the student
            getViewModel().selectStudentAtPosition(position);
            selectedStudentPosition = position;
        }
    }

    @Override
    public void onSliderItemSelected(int position) {
        // Lowered around the call, so the student observer does not scroll the carousel if it runs
        // during the call.
        shouldScroll = false;
        getViewModel().selectStudentAtPosition(position);
        shouldScroll = true;
    }

    @Override
    public void onCourseClicked(Course course) {
        // The course is stored before its details are requested together with the selected
        // student's id.
        this.viewModel.selectedCourse.setValue(course);
        this.getViewModel().getCourseDetail(course, viewModel.selectedStudent.getValue().studentId);
    }

    @Override
    public void onRefresh() {
        // post runs the reset later on the main thread, after the refresh callback has returned.
        binding.swipeContainer.post(() -> {
            clearExistingData();
            // Keeps the indicator showing until the students observer turns it off.
            binding.swipeContainer.setRefreshing(true);
            viewModel.fetchStudentInfo();
        });
    }
}
