/*
 * Flattens one ScheduleDay into a single row list and shows it in a RecyclerView. Each row reports
 * a ScheduleItemType ordinal through getItemType. getItemViewType passes that ordinal on,
 * onCreateViewHolder uses it to pick one of three view holders, and onBindViewHolder casts the row
 * to match the holder. The rows are built once from the constructor's day, and a later assignment
 * to items shows on screen only after the adapter is notified.
 */
package com.renbera.modules.factsfamily.studentschedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.general.databinding.StudentScheduleCardBinding
import com.renbera.general.databinding.StudentScheduleEmptyPeriodBinding
import com.renbera.general.databinding.StudentSchedulePeriodBinding
import com.renbera.helpers.ListItem
import com.renbera.modules.factsfamily.api.model.studentschedule.EnrolledCourse
import com.renbera.modules.factsfamily.api.model.studentschedule.ScheduleDay
import com.renbera.modules.factsfamily.api.model.studentschedule.ScheduleItem
import com.renbera.modules.factsfamily.api.model.studentschedule.ScheduleItemType

class StudentScheduleAdapter(private var scheduleDay: ScheduleDay) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Example: a day whose period A has two courses and whose period B has a null course list
     * gives [A, course1, course2, B, EmptyPeriod(B)], so getItemCount returns 5.
     */
    var items: List<ListItem> = getItemList(scheduleDay)

    class ScheduleCardViewHolder(val binding: StudentScheduleCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(course: EnrolledCourse) {
            binding.className.text = course.getCourseName()
            binding.classId.text = course.getSection()
            binding.classroom.text = course.getRoom()
            binding.teacherName.text = course.getInstructor()
        }
    }

    class HeaderViewHolder(val binding: StudentSchedulePeriodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(period: ScheduleItem) {
            binding.cellHeader.text = period.header
            binding.cellStartEndTime.text = period.time
        }
    }

    class EmptyPeriodViewHolder(val binding: StudentScheduleEmptyPeriodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(period: ScheduleItem) {
            val context = binding.root.context
            val str = context.getResources().getString(R.string.empty_schedule_period)
            // The string resource is a format pattern, and the period header fills its
            // placeholder.
            binding.emptyPeriodText.text = String.format(str, period.header)
        }
    }

    // Each period is followed by its courses, or by a placeholder row when it has none
    fun getItemList(scheduleDay: ScheduleDay): List<ListItem> {
        val items: MutableList<ListItem> = ArrayList()
        // A null items list on the day yields an empty row list, so nothing is drawn.
        scheduleDay.items?.forEach {
            items.add(it)
            // Null and empty course lists are treated the same way: each gets exactly one
            // placeholder row.
            if (it.courseList == null || it.courseList?.size == 0)
                items.add(EmptyPeriod(it))
            else
                it.courseList?.forEach { course ->
                    items.add(course)
                }
        }
        return items
    }

    /**
     * Wraps a period so the same ScheduleItem can appear a second time with the EmptyPeriod view
     * type. getData hands the period back for binding.
     */
    class EmptyPeriod(val period: ScheduleItem) : ListItem {
        override fun getItemType() = ScheduleItemType.EmptyPeriod.ordinal
        override fun getData() = period
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder: RecyclerView.ViewHolder? = null
        // Each view type is matched against the enum ordinals that the rows return. For any other
        // value, holder stays null and the !! below throws.
        if (viewType == ScheduleItemType.EnrolledClass.ordinal) {
            holder = ScheduleCardViewHolder(StudentScheduleCardBinding.inflate(inflater, parent, false))
        }
        else if (viewType == ScheduleItemType.SchedulePeriod.ordinal) {
            holder = HeaderViewHolder(StudentSchedulePeriodBinding.inflate(inflater, parent, false))
        }
        else if (viewType == ScheduleItemType.EmptyPeriod.ordinal) {
            holder = EmptyPeriodViewHolder(StudentScheduleEmptyPeriodBinding.inflate(inflater, parent, false))
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items.get(position).getItemType()

        if (holder is HeaderViewHolder) {
            // Header and course rows are the ListItem objects themselves, so they are cast
            // directly. An EmptyPeriod row is unwrapped through getData instead.
            holder.bind(items.get(position) as ScheduleItem)
        } else if (holder is ScheduleCardViewHolder) {
            holder.bind(items.get(position) as EnrolledCourse)
        } else if (holder is EmptyPeriodViewHolder) {
            holder.bind(items.get(position).getData() as ScheduleItem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.getItemType()
    }

}
