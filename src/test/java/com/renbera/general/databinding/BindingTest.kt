package com.renbera.general.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.renbera.general.R
import com.renbera.modules.factsfamily.api.model.SchoolAnnouncement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingTest {
    private val inflater = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test
    fun dataBindingShowsItsVariable() {
        val binding = ListItemSchoolAnnouncementBinding.inflate(inflater, null, false)
        binding.schoolAnnouncement = SchoolAnnouncement().apply {
            schoolName = "North Campus"; title = "Field trip"; text = "Bring lunch"; beginDate = "May 4"
        }
        binding.executePendingBindings()
        assertEquals("North Campus", binding.schoolName.text.toString())
        assertEquals("Field trip", binding.title.text.toString())
        assertEquals("Bring lunch", binding.announcementText.text.toString())
        assertEquals("May 4", binding.beginDate.text.toString())
    }

    @Test
    fun dataBindingBindsItsIncludedDrawer() {
        val binding = HomeLayoutTileBinding.inflate(inflater)
        assertNotNull(binding.navigationContent.rightDrawer)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding<HomeLayoutTileBinding>(binding.root))
    }

    @Test
    fun viewBindingBindsItsViews() {
        val binding = CcbLoginActivityBinding.inflate(inflater)
        assertSame(binding.root, binding.navigationDrawer)
        assertNotNull(binding.navigationContent.rightDrawer)
        binding.username.setText("pat")
        assertEquals("pat", binding.username.text.toString())
    }
}
