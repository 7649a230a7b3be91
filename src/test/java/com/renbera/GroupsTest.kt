/*
 * Robolectric tests of the Groups screen: browsing, search, detail and leader contact, joining, My
 * Groups and leaving, and the profile gate in front of it. groups sets the seed's profile and
 * opens Groups from Home; tab selects a tab and waits for the count, and row scrolls a list to a
 * named group and lays it out so its view holder exists. Fragments are found one level down in the
 * screen's fragments, while top is whatever the container currently shows, tab host, detail or
 * search results. Assertions also read the stub server's groups, members, tokens and asked image
 * ids, which the app's requests change.
 */
package com.renbera

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.home.HomeActivity
import com.renbera.modules.groups.GroupsActivity
import com.renbera.modules.groups.fragment.AllGroupsFragment
import com.renbera.modules.groups.fragment.GroupDetailFragment
import com.renbera.modules.groups.fragment.GroupSearchResultsFragment
import com.renbera.modules.groups.fragment.JoinedGroupDetailFragment
import com.renbera.modules.groups.fragment.MyGroupsFragment
import com.renbera.modules.groups.viewmodel.GroupsViewModel
import com.renbera.modules.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Groups: browse, search, detail and contact, join, my groups and leave, behind the profile gate. */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    /**
     * Runs before each test, so server edits and memberships from one test cannot carry into the
     * next.
     */
    @Before
    fun setUp() = AppHost.reset()

    /** Opens Groups from its Home tile as the seed's verified user. */
    private fun groups(): GroupsActivity {
        // Without a profile Groups shows a dialog instead, as the last test checks.
        AppHost.withProfile()
        val home = AppHost.launch() as HomeActivity
        home.onTileClicked(home.appSetupManager.getFeatures()!!.first { it.featureType == "groups" }, home.window.decorView)
        return AppHost.next() as GroupsActivity
    }

    /**
     * Tab fragments sit in the child managers of the screen's fragments; first throws when none
     * has type F.
     */
    private inline fun <reified F : BaseFragment<GroupsViewModel, *>> fragment(screen: GroupsActivity): F =
        screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<F>().first()

    /** Selects the tab and waits for its list to show this many groups. */
    private inline fun <reified F : BaseFragment<GroupsViewModel, *>> tab(screen: GroupsActivity, index: Int, count: Int): RecyclerView {
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        val list = fragment<F>(screen).requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView)
        // Groups load asynchronously, so this waits until the adapter holds exactly count items.
        assertTrue(AppHost.waitFor { list.adapter?.itemCount == count })
        return list
    }

    /** The laid-out row of the group with this name. */
    private fun row(screen: GroupsActivity, list: RecyclerView, name: String): View {
        // Takes the position from the all-groups view model, so the list must keep that order.
        val position = fragment<AllGroupsFragment>(screen).viewModel.getAllGroups().value!!.indexOfFirst { it.groupName == name }
        list.scrollToPosition(position)
        // Laying out after the scroll creates the row's view holder, which the !! needs.
        AppHost.layout(screen)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun top(screen: GroupsActivity) = screen.supportFragmentManager.findFragmentById(R.id.groups_container)

    /** The items of the list dialog that the screen shows. */
    private fun dialogItems(): List<String> {
        // The dialog's items may not be ready when it appears, so this waits for the adapter.
        assertTrue(AppHost.waitFor { (AppHost.dialog() as? AlertDialog)?.listView?.adapter != null })
        val list = (AppHost.dialog() as AlertDialog).listView
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    /**
     * indexOf gives -1 when no item has this text.
     */
    private fun clickDialogItem(text: String) {
        (AppHost.dialog() as AlertDialog).listView.performItemClick(null, dialogItems().indexOf(text), 0)
    }

    @Test
    fun allGroupsListsTheSeedsGroupsRefreshesAndASavedGroupStaysSavedAfterARestart() {
        val screen = groups()
        // The screen opens on tab 1, My Groups.
        assertEquals(1, screen.findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
        val list = tab<AllGroupsFragment>(screen, 0, 3)
        assertTrue(AppHost.texts(row(screen, list, "Prayer Circle")).contains("Sundays after the service"))
        // Saves one group, then renames it on the server so the refresh below has something new to
        // show.
        row(screen, list, "Young Adults").findViewById<View>(R.id.group_row_save).performClick()
        AppHost.server.groups.byId["g1"]!!.addProperty("groupName", "Young Adults (18-30)")
        fragment<AllGroupsFragment>(screen).onRefresh()
        assertTrue(AppHost.waitFor { AppHost.layout(screen); AppHost.texts(list).contains("Young Adults (18-30)") })
        screen.finish()

        // A new screen after the first one finishes, to check the saved id outlives it and still
        // matches the renamed group.
        val again = AppHost.start(Intent(AppHost.app, GroupsActivity::class.java))
        tab<AllGroupsFragment>(again as GroupsActivity, 0, 3)
        assertEquals(setOf("g1"), fragment<AllGroupsFragment>(again).viewModel.getSavedGroupIds())
        assertTrue(fragment<AllGroupsFragment>(again).viewModel.getAllGroups().value!!.first { it.id == "g1" }.isSaved)
    }

    @Test
    fun aRejectedTokenStopsTheRefreshAndSaysTheGroupsCouldNotBeLoaded() {
        val screen = groups()
        tab<AllGroupsFragment>(screen, 0, 3)
        // Clearing the server's tokens makes the next request be rejected.
        AppHost.server.tokens.clear()
        // Sets the spinner running by hand so the test can see the error path turn it off.
        fragment<AllGroupsFragment>(screen).swipeRefresh.isRefreshing = true
        fragment<AllGroupsFragment>(screen).onRefresh()
        assertTrue(AppHost.dialogShows("The groups could not be loaded."))
        assertTrue(!fragment<AllGroupsFragment>(screen).swipeRefresh.isRefreshing)
    }

    @Test
    fun searchNarrowsTheGroupsOrShowsNone() {
        val screen = groups()
        screen.findViewById<EditText>(R.id.search_bar).setText("breakfast")
        // Typing in the search bar puts the results in the container.
        assertTrue(AppHost.waitFor { top(screen) is GroupSearchResultsFragment })
        val results = top(screen)!!.requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView)
        assertTrue(AppHost.waitFor { results.adapter?.itemCount == 1 })
        AppHost.layout(screen)
        assertTrue(AppHost.texts(results).contains("Men's Breakfast"))
        screen.findViewById<EditText>(R.id.search_bar).setText("choir")
        // Changing the text updates the same results list; a query matching nothing leaves zero
        // items.
        assertTrue(AppHost.waitFor { results.adapter?.itemCount == 0 })
    }

    @Test
    fun detailShowsTheGroupAndContactsTheLeaderByCallTextOrEmail() {
        val screen = groups()
        val list = tab<AllGroupsFragment>(screen, 0, 3)
        row(screen, list, "Young Adults").findViewById<View>(R.id.group_row_more_info).performClick()
        assertTrue(AppHost.waitFor { top(screen) is GroupDetailFragment })
        val detail = top(screen)!!.requireView()
        assertTrue(AppHost.texts(detail).containsAll(listOf("Young Adults", "Ages 18 to 30: a meal, a talk and time to meet.",
            "Thursdays at 7pm in the hall", "Leader: Sam Ortiz", "Childcare on request.")))
        assertTrue(AppHost.waitFor { detail.findViewById<android.widget.ImageView>(R.id.groupImage).drawable != null })

        detail.findViewById<View>(R.id.contactLeaderButton).performClick()
        // A leader with a phone number is offered call, message and email; the call item shows the
        // number.
        assertEquals(listOf("Call 5550123", "Send Message", "Send Email"), dialogItems())
        clickDialogItem("Send Message")
        // Send Message starts an sms: URI with the leader's number.
        assertEquals("sms:5550123", shadowOf(AppHost.app).nextStartedActivity.dataString)

        screen.onBackPressed()
        row(screen, list, "Men's Breakfast").findViewById<View>(R.id.group_row_contact_leader).performClick()
        // This group's leader is offered email only.
        assertEquals(listOf("Send Email"), dialogItems())
        clickDialogItem("Send Email")
        val chooser = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Email goes out wrapped in a chooser; the send intent itself is its EXTRA_INTENT.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("dan@example.org"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aGroupWithoutALeaderSaysNoLeaderIsAvailable() {
        val screen = groups()
        val list = tab<AllGroupsFragment>(screen, 0, 3)
        row(screen, list, "Prayer Circle").findViewById<View>(R.id.group_row_contact_leader).performClick()
        // The row's contact button on a leaderless group gives one message, the detail's button
        // below another.
        assertTrue(AppHost.dialogShows("No Assigned Group Leader"))
        AppHost.dialog()!!.dismiss()
        row(screen, list, "Prayer Circle").findViewById<View>(R.id.group_row_more_info).performClick()
        assertTrue(AppHost.waitFor { top(screen) is GroupDetailFragment })
        top(screen)!!.requireView().findViewById<View>(R.id.contactLeaderButton).performClick()
        assertTrue(AppHost.dialogShows("This group has no leader to contact yet."))
    }

    @Test
    fun joinShowsTheJoinedDialogThenMyGroupsListsTheGroup() {
        val screen = groups()
        // My Groups first shows the seed's one membership.
        tab<MyGroupsFragment>(screen, 1, 1)
        val list = tab<AllGroupsFragment>(screen, 0, 3)
        row(screen, list, "Young Adults").findViewById<View>(R.id.group_row_join).performClick()
        assertTrue(AppHost.dialogShows("You Joined Young Adults"))
        (AppHost.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val mine = fragment<MyGroupsFragment>(screen).requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView)
        assertTrue(AppHost.waitFor { screen.findViewById<TabLayout>(R.id.tabs).selectedTabPosition == 1 && mine.adapter?.itemCount == 2 })
        AppHost.layout(screen)
        assertTrue(AppHost.texts(mine).containsAll(listOf("Men's Breakfast", "Young Adults")))
        // The server's membership set for u1 now holds both groups.
        assertEquals(setOf("g1", "g2"), AppHost.server.groups.members["u1"])
    }

    @Test
    fun aRecreatedScreenDropsItsContactAndJoinedDialogsAndItsHeaderStillCancelsASearch() {
        // A controller built from a groups screen's intent lets the test recreate the screen.
        val controller = Robolectric.buildActivity(GroupsActivity::class.java, groups().intent).setup()
        var list = tab<AllGroupsFragment>(controller.get(), 0, 3)
        row(controller.get(), list, "Men's Breakfast").findViewById<View>(R.id.group_row_contact_leader).performClick()
        assertEquals(listOf("Send Email"), dialogItems())
        // The contact dialog is dropped when the screen is recreated.
        controller.recreate()
        assertNull(AppHost.dialog())
        controller.get().findViewById<EditText>(R.id.search_bar).setText("breakfast")
        assertTrue(AppHost.waitFor { top(controller.get()) is GroupSearchResultsFragment })
        // The header's cancel still ends a search after recreation, since FeatureActivity puts a
        // new header with the new screen as listener.
        controller.get().findViewById<View>(R.id.cancel_button).performClick()
        assertTrue(AppHost.waitFor { top(controller.get()) !is GroupSearchResultsFragment })
        list = tab<AllGroupsFragment>(controller.get(), 0, 3)
        row(controller.get(), list, "Young Adults").findViewById<View>(R.id.group_row_join).performClick()
        assertTrue(AppHost.dialogShows("You Joined Young Adults"))
        controller.recreate()
        // The joined dialog is dropped on recreation too, as JoinedGroupDialogFragment dismisses
        // itself when restored.
        assertNull(AppHost.dialog())
    }

    @Test
    fun myGroupsOpensAJoinedGroupThatLeavesAfterConfirmingAndAllGroupsShowsTheSameImage() {
        val screen = groups()
        val mine = tab<MyGroupsFragment>(screen, 1, 1)
        AppHost.layout(screen)
        // Opens the one group the user has joined.
        mine.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppHost.waitFor { top(screen) is JoinedGroupDetailFragment })
        val detail = top(screen)!!.requireView()
        assertTrue(AppHost.texts(detail).containsAll(listOf("Men's Breakfast", "Leader: Dan Reyes")))
        assertEquals("2", imageAsked(detail))
        // The action button opens a popup menu, from which popupItem picks Leave Group.
        detail.findViewById<View>(R.id.actionButton).performClick()
        popupItem("Leave Group")
        assertTrue(AppHost.dialogShows("Are You Sure?"))
        (AppHost.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitFor { top(screen) !is JoinedGroupDetailFragment && mine.adapter?.itemCount == 0 })
        assertEquals(emptySet<String>(), AppHost.server.groups.members["u1"])
        row(screen, tab<AllGroupsFragment>(screen, 0, 3), "Men's Breakfast").findViewById<View>(R.id.group_row_more_info).performClick()
        assertTrue(AppHost.waitFor { top(screen) is GroupDetailFragment })
        // The group's detail from All Groups asks the image host for the same image id as the
        // joined detail did.
        assertEquals("2", imageAsked(top(screen)!!.requireView()))
    }

    /** The image id that the image host was last asked for, once the detail screen shows the group's image. */
    private fun imageAsked(detail: View): String {
        // Waits until the image is drawn, so the server has been asked before the last id is read.
        assertTrue(AppHost.waitFor { detail.findViewById<ImageView>(R.id.groupImage).drawable != null })
        return AppHost.server.imagesAsked.last()
    }

    @Test
    fun groupsAskForAProfileFirst() {
        // Without a profile the app starts on onboarding; dismissing it leads to Home.
        val onboarding = AppHost.launch() as OnboardingActivity
        onboarding.findViewById<View>(R.id.welcome_dismiss).performClick()
        val home = AppHost.next() as HomeActivity
        home.onTileClicked(home.appSetupManager.getFeatures()!!.first { it.featureType == "groups" }, home.window.decorView)
        assertTrue(AppHost.dialogShows("Create a profile to use groups."))
        // The gate shows a dialog and starts no screen.
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
    }

    /** Taps the item of the popup menu that the screen shows. */
    private fun popupItem(text: String) {
        // Reads the private mViews list of WindowManagerGlobal by reflection, whose last view is
        // the newest window, the popup menu.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val list = find(views.last() as View) as ListView
        // The popup list's items are MenuItems; first throws if none has this title.
        val position = (0 until list.count).first { (list.adapter.getItem(it) as android.view.MenuItem).title == text }
        list.performItemClick(null, position, 0)
    }

    /**
     * Depth-first search for the first ListView in the tree, or null when there is none.
     */
    private fun find(view: View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
