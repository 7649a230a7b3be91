package com.renbera.modules.factsfamily

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentStudentSliderBinding
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.helpers.ScreenUtils
import com.renbera.modules.factsfamily.api.model.Student
import com.renbera.modules.factsfamily.gradebook.adapter.SliderLayoutManager
import com.renbera.modules.factsfamily.gradebook.adapter.StudentRVAdapter

class StudentSliderFragment() : BaseFragment<FeatureViewModel, FragmentStudentSliderBinding>(true), StudentRVAdapter.StudentRVAdapterListener, SliderLayoutManager.OnItemSelectedListener {

    private lateinit var studentViewModel: StudentViewModel
    private var studentRVAdapter: StudentRVAdapter? = null

    constructor(studentViewModel: StudentViewModel) : this() {
        this.studentViewModel = studentViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // One that the system recreates has no view model; the schedule puts a new slider in its
        // place.
        if (!::studentViewModel.isInitialized) return

        // Do initial setup of adapter and layout manager
        studentRVAdapter = StudentRVAdapter(context, this)
        val mLayoutManager = SliderLayoutManager(context, binding.studentSliderRV, this, RecyclerView.HORIZONTAL, false)
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        mLayoutManager.setSmoothScrollbarEnabled(true)

        // Apply padding to add extra spacing to left and right when scrolling recyclerview item
        val padding = ScreenUtils.getScreenWidth(context) / 2 - ScreenUtils.dpToPx(context, 12)
        binding.studentSliderRV.setPadding(padding, 10, padding, 0)

        binding.studentSliderRV.layoutManager = mLayoutManager
        binding.studentSliderRV.adapter = studentRVAdapter

        // TODO might need to use a different snap helper in the future.
        // As we update the elements containing in each individual recyclerview item we may want to have a snap helper that waits until the content has loaded to snap to the item
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.studentSliderRV)

        studentViewModel.selectedStudent.observe(viewLifecycleOwner, object : Observer<Student> {
            override fun onChanged(t: Student?) {
                // Try to figure out if currently selected student exists in this list
                val index = studentViewModel.studentsList.value!!.indexOf(t)
                if (index >= 0 && studentViewModel.shouldScroll) {
                    smoothScrollToPosition(index)
                }
            }
        })

        studentViewModel.studentsList.observe(viewLifecycleOwner, object : Observer<List<Student>?> {
            override fun onChanged(students: List<Student>?) {
                if (students != null) {
                    loadStudents(students)
                    if (students.isNotEmpty()) {
                        // Each new list selects its first student; this takes effect because
                        // selectSchoolBySchoolCode reset the selected position to -1 beforehand.
                        studentViewModel.selectStudentAtPosition(0)
                    }
                }
            }
        })
    }

    private fun loadStudents(students: List<Student>) {
        studentRVAdapter?.loadStudents(students)
    }

    override var viewModelType: Class<out FeatureViewModel>
        get() = StudentViewModel::class.java
        set(value) {}

    override fun inflateViewBinding() {
        binding = FragmentStudentSliderBinding.inflate(layoutInflater);
    }

    /**
     * shouldScroll is held false only for this call, so the selection observer it triggers does
     * not scroll the list back to the item the user just moved to.
     */
    override fun onSliderItemSelected(position: Int) {
        // Turn off should scroll to prevent another scroll
        studentViewModel.shouldScroll = false
        studentViewModel.selectStudentAtPosition(position)
        studentViewModel.shouldScroll = true
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_student_slider
    }

    override fun onStudentClicked(v: View?) {
        val selectedIndex = binding.studentSliderRV.getChildLayoutPosition(v!!)
        // TODO if statement here because if user clicks already selected recyclerview element there is no reason to do any more processing here. Only update when new element clicked
        if (studentViewModel.selectedStudentPosition != selectedIndex) {
            studentViewModel.selectStudentAtPosition(selectedIndex)
        }
    }

    fun smoothScrollToPosition(position: Int) {
        binding.studentSliderRV.smoothScrollToPosition(position)
    }

    /**
     * Replaces the adapter with an empty one and attaches it to the RecyclerView, so rows
     * already shown are cleared.
     */
    fun clearExistingData() {
        studentRVAdapter = StudentRVAdapter(context, this)
        binding.studentSliderRV.adapter = studentRVAdapter
    }

    companion object {

        @JvmStatic
        fun newInstance(viewModel: StudentViewModel): StudentSliderFragment {
            return StudentSliderFragment(viewModel)
        }
    }

}
