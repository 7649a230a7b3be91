/*
 * Shows one assignment chosen elsewhere by reading selectedAssignment from the shared
 * GradebookViewModel. Once the activity exists, it sets up a vertical list of standard grades. It
 * then fills the score fields, and the list when standards exist, on each assignment emitted.
 */
package com.renbera.modules.factsfamily.gradebook.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbera.general.R;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.FragmentGradeDetailBinding;
import com.renbera.modules.factsfamily.gradebook.adapter.GradeStandardsAdapter;
import com.renbera.modules.factsfamily.gradebook.viewmodel.GradebookViewModel;

public class GradeDetailFragment extends BaseFragment<GradebookViewModel, FragmentGradeDetailBinding> {

    GradeStandardsAdapter adapter;

    public GradeDetailFragment() {
        super(true);
    }

    /**
     * The arguments bundle is empty; the assignment comes through the view model instead.
     */
    public static GradeDetailFragment newInstance() {
        Bundle args = new Bundle();
        GradeDetailFragment fragment = new GradeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty; the type is fixed by getViewModelType.
     */
    @Override
    protected void setViewModelType(Class<? extends GradebookViewModel> viewModelType) {

    }

    @Override
    protected Class<? extends GradebookViewModel> getViewModelType() {
        return GradebookViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_grade_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new GradeStandardsAdapter(getContext());
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvStandardGrades.setLayoutManager(rvLayoutManager);
        // With nested scrolling off, the list does not claim scroll gestures for itself inside a
        // scrolling parent.
        binding.rvStandardGrades.setNestedScrollingEnabled(false);
        binding.rvStandardGrades.setAdapter(adapter);

        // The observer is bound to the fragment, not to the view lifecycle, so it stays registered
        // until the fragment is destroyed.
        viewModel.selectedAssignment.observe(this, assignment -> {
            // Each pair of double quotes in the title is collapsed to a single one.
            binding.assigmentName.setText(assignment.title.replace("\"\"", "\""));
            binding.gradeAverage.setText("Grade: " + assignment.grade);
            // Points are shown with one decimal in the default locale, so 9.25 reads as 9.3, or
            // with a decimal comma in some locales.
            binding.pointsValue.setText(String.format("%.1f", assignment.pointsReceived));
            binding.maxValue.setText(String.format("%.1f", assignment.pointsMax));
            binding.dueValue.setText(assignment.dueDateFormatted());
            binding.curveValue.setText(String.format("%.1f", assignment.pointsCurve));
            binding.bonusValue.setText(String.format("%.1f", assignment.pointsBonus));
            binding.notesValue.setText(assignment.notes);
            binding.penaltyValue.setText(String.format("%.1f", assignment.pointsPenalty));
            // With no standard grades, the label and the list are hidden and the adapter keeps its
            // earlier rows. Otherwise the standards are loaded together with the assignment's
            // maximum points.
            if (assignment.standardGrades.isEmpty()) {
                binding.standardsLabel.setVisibility(View.GONE);
                binding.rvStandardGrades.setVisibility(View.GONE);
            } else {
                binding.standardsLabel.setVisibility(View.VISIBLE);
                binding.rvStandardGrades.setVisibility(View.VISIBLE);
                adapter.loadStandards(assignment.standardGrades, assignment.pointsMax);
            }
        });
    }
}
