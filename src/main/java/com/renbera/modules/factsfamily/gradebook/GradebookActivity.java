/*
 * Hosts the gradebook's three steps in one container, all driven by the shared GradebookViewModel.
 * Fragments set selectedCourse or selectedAssignment, and the observers here push the next step
 * onto the back stack. A back-stack listener clears the selections of steps that have been popped.
 * The course list is added without a back-stack entry, so depth 0 is the list, 1 the course and 2
 * the assignment. Error messages from the view model are shown once and then reset.
 */
package com.renbera.modules.factsfamily.gradebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ActivityGradebookBinding;
import com.renbera.modules.factsfamily.gradebook.fragment.CourseDetailFragment;
import com.renbera.modules.factsfamily.gradebook.fragment.GradeDetailFragment;
import com.renbera.modules.factsfamily.gradebook.fragment.GradebookFragment;
import com.renbera.modules.factsfamily.gradebook.viewmodel.GradebookViewModel;

/**
 * FACTS gradebook: the course list of the chosen student and term, then a course's assignments,
 * then one assignment, each step on the back stack.
 */
public class GradebookActivity extends FeatureActivity<ActivityGradebookBinding> {

    private GradebookViewModel gradebookViewModel;

    public static Intent getActivityIntent(Context context, String title) {
        Intent intent = new Intent(context, GradebookActivity.class);
        intent.putExtra("com.aware3.module.title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the selections and loaded detail survive recreation along
        // with it.
        gradebookViewModel = new ViewModelProvider(this, getViewModelFactory()).get(GradebookViewModel.class);

        // On recreation the fragment manager restores the container and back stack itself; adding
        // again would put a second list on top. commitNow makes the list current before the
        // observers below get their first value.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_holder, GradebookFragment.newInstance())
                    .commitNow();
        }

        // Leaving a step clears its selection, so a later visit or a recreation does not reopen it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            int depth = getSupportFragmentManager().getBackStackEntryCount();
            // Example: going back from the assignment (depth 2) to the course (depth 1) clears
            // only the assignment. Going back to the list (depth 0) also clears the course and its
            // detail.
            if (depth < 2) {
                gradebookViewModel.selectedAssignment.setValue(null);
            }
            if (depth < 1) {
                gradebookViewModel.selectedCourse.setValue(null);
                gradebookViewModel.courseDetail.setValue(null);
            }
        });

        gradebookViewModel.selectedCourse.observe(this, course -> {
            // LiveData redelivers its last value to a new observer. The instanceof check keeps
            // that redelivery, after a recreation with the detail already showing, from pushing
            // the same step twice.
            if (course != null && currentFragment() instanceof GradebookFragment) {
                showStep(CourseDetailFragment.newInstance());
            }
        });

        gradebookViewModel.selectedAssignment.observe(this, assignment -> {
            if (assignment != null && currentFragment() instanceof CourseDetailFragment) {
                showStep(GradeDetailFragment.newInstance());
            }
        });

        gradebookViewModel.errorMessage.observe(this, message -> {
            // Resetting after showing keeps a redelivered value from showing the same error again.
            if (message != null && !message.isEmpty()) {
                showError(message);
                gradebookViewModel.resetErrorMessage();
            }
        });
    }

    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_holder);
    }

    /**
     * With replace plus addToBackStack, Back reverses the replace and restores the previous step.
     */
    private void showStep(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_holder, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void inflateViewBinding() {
        binding = ActivityGradebookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_gradebook;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        // The drawer and its list come from this layout's binding for FeatureActivity's
        // navigation.
        return getBinding().navigationDrawer;
    }

    @Override
    public ExpandableListView getNavigationList() {
        return getBinding().navigationContent.rightDrawer;
    }
}
