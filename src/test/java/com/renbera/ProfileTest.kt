/*
 * Exercises profile creation and editing, phone verification, photo, passcode reset, deletion and
 * interests end to end. Results are read from the server's user record, found by this install's
 * device identifier. Each test resets AppHost; tests that need an existing user call withProfile
 * before home(). profile() starts ProfileActivity and waits until its fragment's view model holds
 * a profile. Tests then edit the binding's views and press save, and check the server's records,
 * the dialogs shown and the app's current user.
 */
package com.renbera

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import com.renbera.general.R
import com.renbera.general.databinding.ProfileFragmentBinding
import com.renbera.general.home.HomeActivity
import com.renbera.modules.groups.GroupsActivity
import com.renbera.modules.profile.ProfileActivity
import com.renbera.modules.profile.TagsActivity
import com.renbera.modules.profile.fragment.ProfileFragment
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile: create, update, text verification, photo, passcode reset, delete, interests and the profile gate. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val server = AppHost.server
    /**
     * Both are getters and are read again on each access, so user is null before a profile exists
     * and again after deletion.
     */
    private val device get() = com.renbera.helpers.sharedpreferences.SharedPrefsHelperImpl(AppHost.app).deviceIdentifier
    private val user get() = server.usersByDevice[device]

    @Before
    fun setUp() = AppHost.reset()

    /** Launches the app to Home (past the welcome when there is no profile). */
    private fun home(): HomeActivity {
        val screen = AppHost.launch()
        // With a profile, launch lands on Home; otherwise the welcome screen is dismissed first.
        if (screen is HomeActivity) return screen
        screen.findViewById<View>(R.id.welcome_dismiss).performClick()
        return AppHost.next() as HomeActivity
    }

    /**
     * Holds the activity, its fragment in R.id.container and that fragment's binding, cast to the
     * profile layout's type.
     */
    private class Profile(val activity: ProfileActivity) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as ProfileFragment
        val views = fragment.binding as ProfileFragmentBinding
    }

    private fun profile(): Profile {
        val screen = Profile(AppHost.start(Intent(AppHost.app, ProfileActivity::class.java)) as ProfileActivity)
        // The wait's result is not checked; later assertions catch a profile that never loaded.
        AppHost.waitFor { screen.fragment.viewModel.profile.value != null }
        return screen
    }

    /**
     * Clicks the button on either a platform or an androidx AlertDialog; the second cast throws if
     * the dialog is neither.
     */
    private fun clickDialog(button: Int) = AppHost.dialog().let {
        (it as? AlertDialog)?.getButton(button) ?: (it as androidx.appcompat.app.AlertDialog).getButton(button)
    }.performClick()

    /**
     * Requests the link and returns only the HTTP status code.
     */
    private fun open(link: String): Int = (URL(link).openConnection() as HttpURLConnection).responseCode

    private fun fill(views: ProfileFragmentBinding, first: String) {
        views.firstName.setText(first)
        views.lastName.setText("Rivera")
        views.phone.setText("5550123")
        views.email.setText("sam@example.org")
    }

    @Test
    fun newUserIsRefusedAnEmptyNameThenCreatesAProfileThatARestartShows() {
        home()
        val screen = profile()
        fill(screen.views, "")
        screen.views.profileSaveButton.performClick()
        // An empty first name shows the required marker and creates no server user.
        assertEquals(View.VISIBLE, screen.views.firstNameRequired.visibility)
        assertNull(user)
        screen.views.firstName.setText("Sam")
        screen.views.profileSaveButton.performClick()
        assertTrue(AppHost.dialogShows("A verification text is on its way; touch the link to verify your phone number."))
        assertEquals("Sam", user!!["first_name"].asString)
        // The app's stored end-user id must equal the id the server assigned.
        assertEquals(user!!["id"].asString, AppHost.app.profile.endUserId)
        val home = home()
        // A relaunch reads the new name back, and a reopened profile shows the saved last name.
        assertEquals("Sam", home.appSetupManager.currentUser!!.firstName)
        assertEquals("Rivera", profile().views.lastName.text.toString())
    }

    @Test
    fun theGateLeadsToTheProfileAndOpensOnceTheTextedCodeVerifiesThePhone() {
        val home = home()
        val groups = home.appSetupManager.getFeatures()!!.first { it.featureType == "groups" }
        home.onTileClicked(groups, home.window.decorView)
        // Without a profile, the groups tile shows this prompt instead of opening.
        assertTrue(AppHost.dialogShows("Create a profile to use groups."))
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        val screen = Profile(AppHost.next() as ProfileActivity)
        AppHost.waitFor { screen.fragment.viewModel.profile.value != null }
        fill(screen.views, "Sam")
        screen.views.profileSaveButton.performClick()
        assertTrue(AppHost.waitFor { user?.let { server.profiles.texts.containsKey(it["phone"].asString) } == true })
        // The link is the part of the recorded text after the first ": ".
        val link = server.profiles.texts[user!!["phone"].asString]!!.substringAfter(": ")
        // Picks a code that surely differs from the real one: a link ending in =000000 gets
        // 111111, any other gets 000000.
        val wrong = if (link.endsWith("=000000")) "111111" else "000000"
        assertEquals(403, open(link.substringBefore("code=") + "code=" + wrong))
        // A wrong code is refused with 403 and leaves the phone unverified.
        assertFalse(user!!["phone_verified"].asBoolean)
        assertEquals(200, open(link))
        // The profile screen is opened again before the tile is retried, and the tile then starts
        // GroupsActivity.
        profile()
        home.onTileClicked(groups, home.window.decorView)
        assertEquals(GroupsActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun updateSavesTheEditsAndAskingToLeaveWithUnsavedChangesOffersToDiscard() {
        AppHost.withProfile()
        home()
        var screen = profile()
        screen.views.lastName.setText("Leigh")
        screen.views.profileSaveButton.performClick()
        assertTrue(AppHost.waitFor { user!!["last_name"].asString == "Leigh" })
        // This edit sends no verification text.
        assertTrue(server.profiles.texts.isEmpty())
        screen = profile()
        screen.views.bio.setText("Choir")
        screen.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.dialogShows("Do you want to save the changes to your profile?"))
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppHost.waitFor { screen.activity.isFinishing })
        // After backing out with unsaved changes and choosing the positive button, the server's
        // user has no non-null headline.
        assertFalse(user!!.has("headline") && !user!!["headline"].isJsonNull)
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndShownAndCancelKeepsIt() {
        AppHost.withProfile()
        home()
        val screen = profile()
        screen.views.addProfilePicture.performClick()
        // Item 0 of the photo dialog starts an ACTION_PICK for result.
        shadowOf(AppHost.dialog() as AlertDialog).clickOnItem(0)
        val pick = shadowOf(screen.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // An 8 by 8 PNG is served for the picked URI, so the returned result can be decoded and
        // uploaded on save.
        shadowOf(AppHost.app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        shadowOf(screen.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        screen.views.profileSaveButton.performClick()
        assertTrue(AppHost.waitFor { screen.fragment.viewModel.profile.value?.profilePhotoUrl != null })
        // The app's current user must carry the same photo URL the server stored.
        assertEquals(user!!["profile_photo_url"].asString, screen.fragment.appSetupManager.currentUser!!.profilePhotoUrl)
        screen.views.addProfilePicture.performClick()
        // Item 3 of the same dialog leaves the current photo in place.
        shadowOf(AppHost.dialog() as AlertDialog).clickOnItem(3)
        assertTrue(screen.fragment.viewModel.profile.value!!.isHasProfilePhoto)
    }

    @Test
    fun passcodeResetReportsSuccessAndTheServersReasonForAFailure() {
        AppHost.withProfile()
        // The flag is set on the server's record, so the reset row is shown.
        user!!.addProperty("has_passcode", true)
        home()
        val screen = profile()
        assertEquals(View.VISIBLE, screen.views.resetPasscodeLayout.visibility)
        screen.views.resetPasscodeLayout.performClick()
        assertTrue(AppHost.dialogShows("Check your email to complete the giving passcode reset process."))
        // A successful reset records one email, for user u1.
        assertEquals(listOf("u1"), server.profiles.passcodeEmails)
        user!!.addProperty("has_passcode", false)
        screen.views.resetPasscodeLayout.performClick()
        // With the flag cleared, the reset shows the server's reason for refusing.
        assertTrue(AppHost.dialogShows("Your profile has no giving passcode."))
    }

    @Test
    fun deleteWithRecurringGiftsShowsThePaymentsAlertThenDeletesTheProfile() {
        AppHost.withProfile()
        // Two recurring gifts make deletion show the payments alert first; the user remains until
        // the alert is confirmed.
        user!!.addProperty("recurring_gifts", 2)
        home()
        val screen = profile()
        screen.views.deleteButtonLayout.performClick()
        assertTrue(AppHost.dialogShows("Delete anyway"))
        assertNotNull(user)
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppHost.waitFor { screen.fragment.appSetupManager.currentUser?.endUserId == null })
        assertNull(user)
        // After deletion the app has no current end-user id, the server record is gone and the
        // delete row is hidden.
        assertEquals(View.GONE, screen.views.deleteButtonLayout.visibility)
    }

    @Test
    fun interestsToggleAPublicTagThatStaysToggledLockAPrivateOneAndOpenTheHelp() {
        AppHost.withProfile()
        home()
        val intent = Intent(AppHost.app, TagsActivity::class.java).putExtra(TagsActivity.TAG_END_USER_ID, "u1")
        var tags = AppHost.start(intent)
        var list = tags.findViewById<ListView>(R.id.tags_table)
        assertTrue(AppHost.waitFor { list.adapter.count == 4 })
        // Layout attaches the rows so getChildAt returns them.
        AppHost.layout(tags)
        // Tapping row 2 assigns tag t2 on the server.
        list.getChildAt(2).performClick()
        assertTrue(AppHost.waitFor { server.profiles.assigned["u1"]!!.contains("t2") })
        list.getChildAt(3).performClick()
        // Row 3 cannot be toggled and shows this message instead.
        assertTrue(AppHost.dialogShows("This interest is managed by the church office."))
        list.getChildAt(0).findViewById<View>(R.id.edit_table_help_button).performClick()
        assertEquals("https://app-backend.example/content/static/interests-help.html", shadowOf(AppHost.app).nextStartedActivity.dataString)
        tags = AppHost.start(intent)
        list = tags.findViewById(R.id.tags_table)
        assertTrue(AppHost.waitFor { list.adapter.count == 4 })
        // After reopening, the adapter's three tags are unassigned, assigned and assigned, so the
        // toggle persisted.
        assertEquals(listOf(false, true, true), (list.adapter as TagsActivity.TagAdapter).tags.map { it.assigned })
    }
}
