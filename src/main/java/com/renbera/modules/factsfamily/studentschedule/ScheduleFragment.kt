/*
 * Shows a student's schedule: a school spinner, a row of schedule chips when there are several
 * schedules, a row of day chips, a collapsible details panel with locker data, and a list for the
 * chosen day. Data moves one way through the view model's LiveData: schools fill the spinner; a
 * newly observed student triggers a schedule request for the selected school's default year and
 * term; the schedules decide the selected schedule; that schedule builds the day chips; and a
 * checked day chip sets the selected day, which feeds the list adapter. The chip background color
 * list is built once, from the first dark accent color observed, so chips created before that
 * color arrives get a null background list. Observers are registered in onActivityCreated, after
 * onCreateView has prepared the binding.
 */
package com.renbera.modules.factsfamily.studentschedule

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentScheduleBinding
import com.renbera.modules.factsfamily.StudentSliderFragment
import com.renbera.modules.factsfamily.api.model.School
import com.renbera.modules.factsfamily.api.model.studentschedule.ScheduleDay
import com.renbera.modules.factsfamily.api.model.studentschedule.StudentSchedule
import com.google.android.material.chip.Chip
import org.apache.commons.lang3.StringUtils

class ScheduleFragment : BaseFragment<StudentScheduleViewModel, FragmentScheduleBinding>(true) {

    override var viewModelType: Class<out StudentScheduleViewModel> =
        StudentScheduleViewModel::class.java
    /**
     * Set to true when the spinner reports a selection, and reset to false each time a student is
     * observed.
     */
    private var schoolWasSelected = false

    /**
     * Unchecked chip background: the accent color at alpha 26 of 255, about 10% opacity.
     */
    private var adjustedColor: Int = Color.WHITE

    var studentSliderFragment: StudentSliderFragment? = null

    private var colorList: ColorStateList? = null

    /**
     * Only the first call has any effect, because later calls find colorList already set and
     * ignore their accent color. A state list uses its first matching entry, so unchecked chips
     * get the faint tint and checked or selected chips get the full accent. For example, accent
     * 0xFF336699 gives an unchecked color of 0x1A336699.
     */
    private fun initColorList(accentColor: Int) {
        if (colorList == null) {
            adjustedColor = ColorUtils.setAlphaComponent(accentColor, 26)
            colorList = ColorStateList(arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_selected)
            ), intArrayOf(adjustedColor, accentColor, accentColor))
        }
    }

    override fun inflateViewBinding() {
        binding = FragmentScheduleBinding.inflate(layoutInflater)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_schedule
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The slider fragment is placed through the activity's fragment manager, and the posted
     * Handler runs the transaction after this view has been returned and attached. That way the
     * R.id.studentSliderFragment container exists when commitNow runs the transaction
     * synchronously. The slider shares this fragment's view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        studentSliderFragment = StudentSliderFragment.newInstance(viewModel)
        Handler().post {
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .replace(R.id.studentSliderFragment, studentSliderFragment!!)
                .commitNow()
        }
        binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(context)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObservers()
    }

    fun initObservers() {

        binding.scheduleDetails.setOnClickListener { toggleShowScheduleDetails() }

        // An empty school map leaves the spinner as it is.
        viewModel.schools.observe(viewLifecycleOwner, { schools ->
            if (schools.isNotEmpty()) {
                setupSchoolSpinner(schools)
            }
        })
        // The observer does nothing, but it keeps selectedSchool active for the view lifecycle.
        viewModel.selectedSchool.observe(viewLifecycleOwner) { }
        viewModel.selectedStudent.observe(viewLifecycleOwner, { student ->
            schoolWasSelected = false

            // The year and term ids are force-unwrapped, so a student observed while no school is
            // selected throws. A null student is sent as the string "null".
            viewModel.getScheduleForStudentWithId(
                student?.studentId.toString(),
                viewModel.selectedSchool.value?.pwDefaultYearId!!,
                viewModel.selectedSchool.value?.pwDefaultTermId!!
            )
        })

        viewModel.darkAccentColor.observe(viewLifecycleOwner) { darkAccentColor ->
            darkAccentColor?.let {
                initColorList(Color.parseColor(darkAccentColor))
            }
        }

        // With two or more schedules the user chooses from chips. With exactly one, it is selected
        // directly. With none, the selection becomes null, which hides the details and clears the
        // day chips.
        viewModel.schedules.observe(viewLifecycleOwner, { schedules ->
            if (schedules.size > 1) {

                binding.scheduleChipGroup.visibility = View.VISIBLE
                initScheduleChips(schedules)
            } else {
                binding.scheduleChipGroup.visibility = View.GONE

                if (schedules.size == 1) {
                    viewModel.selectedSchedule.value = schedules[0]
                } else {
                    viewModel.selectedSchedule.value = null
                }
            }
        })

        viewModel.selectedSchedule.observe(viewLifecycleOwner, { schedule ->
            if (schedule != null && schedule.details != null) {
                binding.scheduleDetails.visibility = View.VISIBLE
                binding.yearText.text = schedule.details?.yearTerm ?: ""
                binding.gradeText.text = schedule.details?.grade ?: ""
                binding.homeroomText.text = schedule.details?.homeroom ?: ""

                // if a locker number is found then show the locker data associated with it

                if (StringUtils.isNotEmpty(schedule.details?.lockerNumberOne)) {
                    binding.locker1Text.visibility = View.VISIBLE
                    binding.locker1Label.visibility = View.VISIBLE
                    binding.locker1Label.text = "#${schedule.details?.lockerNumberOne}"
                    binding.locker1Text.text = schedule.details?.lockerOneCombo
                }
                else {
                    binding.locker1Text.visibility = View.GONE
                    binding.locker1Label.visibility = View.GONE
                }

                // check for a second locker and show information if it exists

                if (StringUtils.isNotEmpty(schedule.details?.lockerNumberTwo)) {
                    binding.locker2Text.visibility = View.VISIBLE
                    binding.locker2Label.visibility = View.VISIBLE
                    binding.locker2Label.text = "#${schedule.details?.lockerNumberTwo}"
                    binding.locker2Text.text = schedule.details?.lockerTwoCombo
                }
                else {
                    binding.locker2Text.visibility = View.GONE
                    binding.locker2Label.visibility = View.GONE
                }
            } else {
                // Both the expandable content and its header are hidden, so the panel is collapsed
                // the next time details appear.
                binding.scheduleDetailsContent.visibility = View.GONE
                binding.scheduleDetails.visibility = View.GONE
            }

            // This is true when the schedule is null, or its day list is null or empty.
            if (schedule?.scheduleDays?.isEmpty() != false || schedule?.scheduleDays == null) {
                clearDayChips()
            } else {
                initDayChips(schedule.scheduleDays!!)
            }
        })

        // A null day keeps the current adapter. clearDayChips detaches the adapter separately.
        viewModel.selectedDay.observe(viewLifecycleOwner, { scheduleDay ->
            if (scheduleDay != null) {
                val adapter = StudentScheduleAdapter(scheduleDay)
                binding.scheduleRecyclerView.adapter = adapter
            }
        })

    }

    /**
     * Each chip's id is its list index, so the group's checkedId maps straight back into
     * schedules. Titles longer than 20 characters are cut to 20 and followed by "...", so a
     * 25-character title shows its first 20 characters plus "...". A null title throws.
     */
    fun initScheduleChips(schedules: List<StudentSchedule>) {
        binding.scheduleChipGroup.removeAllViews()
        schedules.forEachIndexed { index, schedule ->
            val chip = layoutInflater.inflate(
                R.layout.single_chip_layout, binding.scheduleChipGroup, false
            ) as Chip
            chip.text = if (schedule.title!!.length > 20) "${schedule.title?.substring(0, Math.min(schedule.title!!.length, 20))}..." else schedule.title
            chip.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    chip.setTextColor(resources.getColor(R.color.whiteColor, context?.theme))
                } else {
                    chip.setTextColor(resources.getColor(R.color.text_color_dark, context?.theme))
                }
            }
            chip.id = index
            chip.isCheckable = true
            chip.isEnabled = true

            chip.chipBackgroundColor = colorList
            chip.contentDescription = "schedule-label-" + index

            binding.scheduleChipGroup.addView(chip)
        }
        if (binding.scheduleChipGroup.childCount < 1) return
        binding.scheduleChipGroup.check(binding.scheduleChipGroup.getChildAt(0).id)
        // This keeps the user from unchecking the one checked chip, so a chip is always checked.
        binding.scheduleChipGroup.isSelectionRequired = true


        viewModel.selectedSchedule.value = schedules[0]

        binding.scheduleChipGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.selectedSchedule.value = schedules[checkedId]
            scrollToScheduleChip(null)
        }
    }

    /**
     * The day is chosen in each chip's own listener, through the captured index, not through the
     * group's checked id. The header is cut to 20 characters the same way as schedule titles.
     */
    fun initDayChips(days: List<ScheduleDay>) {
        // Clearing first also resets selectedDay and the adapter, so entries from an old schedule
        // never stay visible.
        clearDayChips()

        days.forEachIndexed { index, day ->
            val chip = layoutInflater.inflate(
                R.layout.single_chip_layout, binding.dayChipGroup, false
            ) as Chip
            chip.text = if (day.header!!.length > 20) "${day.header?.substring(0, Math.min(day.header!!.length, 20))}..." else day.header
            chip.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    chip.setTextColor(resources.getColor(R.color.whiteColor, context?.theme))
                    viewModel.selectedDay.value = days[index]
                } else {
                    chip.setTextColor(resources.getColor(R.color.text_color_dark, context?.theme))
                }
            }
            chip.isCheckable = true
            chip.isEnabled = true

            chip.chipBackgroundColor = colorList
            chip.contentDescription = "schedule-label-" + index

            binding.dayChipGroup.addView(chip)
        }
        if (binding.dayChipGroup.childCount < 1) return

        // Checking the first chip runs its listener, which sets selectedDay to days[0] and fills
        // the list.
        binding.dayChipGroup.check(binding.dayChipGroup.getChildAt(0).id)
        binding.dayChipGroup.isSelectionRequired = true
        binding.dayChipGroup.setOnCheckedChangeListener { _, _ ->
            scrollToDayChip(null)
        }
    }

    /**
     * This empties the day row, clears the selected day and detaches the list adapter, leaving an
     * empty list.
     */
    private fun clearDayChips() {
        binding.dayChipGroup.removeAllViews()
        viewModel.selectedDay.value = null
        binding.scheduleRecyclerView.adapter = null
    }

    /**
     * The scroll offset centers the chip in the viewport: the chip's midpoint minus half the
     * viewport width. For left 300, right 500 and width 400, (500 + 300 - 400) / 2 = 200, so the
     * chip's center at 400 lands at the viewport's center, 200 + 200. A null chip causes no
     * scroll.
     */
    private fun scrollToScheduleChip(chip: Chip?) {
        var chipToScrollTo = chip
        chipToScrollTo?.let { chip ->
            val chipLeft = chip.left
            val chipRight = chip.right
            val chipWidth = binding.chipScroll.width

            binding.chipScroll.smoothScrollTo((chipRight + chipLeft - chipWidth) / 2, 0)
        }
    }

    /**
     * This uses the same centering formula as scrollToScheduleChip, applied to the day chip row's
     * scroll view.
     */
    private fun scrollToDayChip(chip: Chip?) {
        var chipToScrollTo = chip
        chipToScrollTo?.let { chip ->
            val chipLeft = chip.left
            val chipRight = chip.right
            val chipWidth = binding.dayChipScroll.width

            binding.dayChipScroll.smoothScrollTo((chipRight + chipLeft - chipWidth) / 2, 0)
        }
    }

    /**
     * This expands or collapses the details content and swaps the chevron to match.
     */
    private fun toggleShowScheduleDetails() {
        if (binding.scheduleDetailsContent.visibility == View.VISIBLE) {
            binding.scheduleDetailsContent.visibility = View.GONE
            binding.scheduleDetailsIndicator.setImageResource(R.drawable.ic_chevron_right_med_gray)
        } else {
            binding.scheduleDetailsContent.visibility = View.VISIBLE
            binding.scheduleDetailsIndicator.setImageResource(R.drawable.ic_chevron_down)
        }
    }

    /**
     * The spinner lists the map's values in the map's iteration order, and position indexes that
     * same list. The row text comes from ArrayAdapter's default toString of each School. With one
     * school, the spinner is disabled and its indicator hidden. A Spinner normally reports its
     * initial selection after layout, so the first school is also selected through onItemSelected.
     */
    private fun setupSchoolSpinner(schoolHashMap: Map<String, School>) {
        val schoolsList = ArrayList(schoolHashMap.values)
        val schoolSpinnerAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.schedules_school_spinner_item,
                schoolsList
            )
        schoolSpinnerAdapter.setDropDownViewResource(R.layout.schedules_school_spinner_item)
        binding.schoolSelector!!.isEnabled = schoolHashMap.size > 1
        binding.schoolSpinnerIndicator!!.visibility =
            if (schoolHashMap.size > 1) View.VISIBLE else View.GONE
        binding.schoolSelector!!.adapter = schoolSpinnerAdapter
        binding.schoolSelector!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    val school = schoolsList[position]
                    // The school is selected by its code, not by its position.
                    viewModel.selectSchoolBySchoolCode(schoolCode = school.schoolCode)
                    schoolWasSelected = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Nothing Happens
                }
            }
    }

    /**
     * The fragment takes no arguments. Its data comes entirely from the view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ScheduleFragment {
            return ScheduleFragment()
        }
    }
}
