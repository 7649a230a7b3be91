/*
 * Shows a student's schedule by hosting a ScheduleFragment inside a feature activity that has a
 * right-hand navigation drawer. onCreate first calls the base onCreate, then builds a
 * StudentScheduleViewModel from the shared viewModelFactory. It forwards every dark accent color
 * change from the base viewModel into that view model and then asks it to fetch the student info.
 */
package com.renbera.modules.factsfamily.studentschedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ActivityStudentScheduleBinding

class StudentScheduleActivity : FeatureActivity<ActivityStudentScheduleBinding>() {

    private var scheduleViewModel: StudentScheduleViewModel? = null
    private var scheduleFragment: ScheduleFragment? = null

    override fun getNavigationList(): ExpandableListView {
        return binding.navigationContent.rightDrawer
    }

    override fun getNavigationDrawer(): DrawerLayout {
        return binding.navigationDrawer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduleViewModel = ViewModelProvider(this, viewModelFactory)
            .get(StudentScheduleViewModel::class.java)

        scheduleFragment = ScheduleFragment()

        // The fragment is added only on first creation. After a configuration change, the fragment
        // manager restores the earlier fragment, so adding it again would stack a second copy.
        // commitNow attaches it before onCreate continues.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_holder, scheduleFragment!!)
                .commitNow()
        }

        // The observer is bound to this activity's lifecycle. Each new color is copied into the
        // schedule view model, so the fragment can read it from there.
        viewModel.darkAccentColor.observe(this,
            object : Observer<String> {
                override fun onChanged(s: String) {
                    scheduleViewModel?.darkAccentColor?.value = s
                }
            })

        // Runs on every onCreate, so a recreated activity requests the student info again.
        scheduleViewModel?.fetchStudentInfo()
    }

    override fun inflateViewBinding() {
        binding = ActivityStudentScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_student_schedule
    }

    companion object {
        @JvmStatic
        fun getActivityIntent(context: Context?, title: String?): Intent {
            val intent = Intent(context, StudentScheduleActivity::class.java)
            intent.putExtra("com.aware3.module.title", title)
            return intent
        }
    }

}
