/*
 * Sets up each screen in onCreate in a fixed order: Dagger injects the fields, the activity is
 * created, the layout is inflated, and the view model comes from the injected factory. Subclasses
 * can use binding and viewModel once super.onCreate returns. A screen with a drawer overrides
 * getNavigationList and getNavigationDrawer and calls setupDrawer. Taps on drawer rows go to
 * onDrawerItemClicked, which picks an Intent from the row's tags or view id, closes the drawer and
 * starts that Intent. The showError overloads all end in one non-cancelable dialog with a single
 * button.
 */
package com.renbera.general.base

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.renbera.general.NavigationMenuArrayAdapter
import com.renbera.general.R
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.home.HomeActivity
import com.renbera.modules.audio.InternalMediaPlayer
import com.renbera.modules.chat.ChatChannelActivity
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.factsfamily.auth.FactsActivity
import com.renbera.modules.notifications.NotificationsActivity
import com.renbera.modules.profile.ProfileActivity
import com.renbera.modules.profile.TagsActivity
import com.renbera.modules.profile.viewmodel.ProfileViewModel
import com.renbera.modules.system.SystemSettings
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base of every screen: injection, its binding and view model, the side drawer and error dialogs.
 */
abstract class BaseActivity<V : ViewModel, D : ViewBinding> : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var appSetupManager: AppSetupManager

    @Inject
    lateinit var mediaPlayer: InternalMediaPlayer

    @Inject
    lateinit var chatManager: ChatManager

    /**
     * viewModel and binding are lateinit, so reading either before onCreate sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: V

    lateinit var binding: D

    /**
     * Each subclass names its view model class here; ViewModelProvider returns the same instance
     * for this activity across configuration changes.
     */
    protected abstract var viewModelType: Class<out V>

    /**
     * When true, the drawer's home button only closes the drawer instead of starting HomeActivity.
     */
    open val isHomeActivity = false

    /**
     * setupDrawer sets this, and a FACTS logout uses it to redraw the rows; it stays null until
     * setupDrawer runs.
     */
    var mAdapter: NavigationMenuArrayAdapter? = null

    protected abstract fun getLayoutRes(): Int

    open fun getNavigationDrawer(): DrawerLayout? = null

    open fun getNavigationList(): ExpandableListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected fields, including the fragment
        // injector, are ready when super.onCreate restores any fragments.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Inflation runs before the view model lookup, so an override of inflateViewBinding can't
        // read viewModel yet.
        inflateViewBinding()
        viewModel = ViewModelProvider(this, viewModelFactory)[viewModelType]
    }

    /** Inflates getLayoutRes() as a data-binding layout; screens with a view binding inflate their own. */
    @Suppress("UNCHECKED_CAST")
    open fun inflateViewBinding() {
        // Erasure leaves this cast to D unchecked, so a mismatch between D and the layout shows
        // only when a D member is used.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutRes()) as D
    }

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = fragmentAndroidInjector as AndroidInjector<Any>

    /** Fills the drawer with the setup's features and opens what a row stands for. */
    fun setupDrawer() {
        // A screen without a drawer list returns null here, and no adapter is built.
        val list = getNavigationList() ?: return
        // A null feature list gives an empty drawer; the features are copied into a new list, so
        // the adapter doesn't hold the setup's own list.
        val adapter = NavigationMenuArrayAdapter(this, appSetupManager, chatManager, ArrayList<Any>(appSetupManager.getFeatures() ?: emptyList()), this)
        mAdapter = adapter
        list.setAdapter(adapter)
        // The last group is the footer. For example, with 6 groups a tap on groupPosition 5 that
        // matches no tag or id opens system settings.
        list.setOnGroupClickListener { _, view, groupPosition, _ ->
            onDrawerItemClicked(view, groupPosition == adapter.groupCount - 1)
        }
        // The child is cast to AppFeature, so every child the adapter returns must be an
        // AppFeature.
        list.setOnChildClickListener { _, view, groupPosition, childPosition, _ ->
            onDrawerItemClicked(view, false, adapter.getChild(groupPosition, childPosition) as AppFeature)
        }
    }

    /**
     * Returning true marks the tap as handled, so the list doesn't expand or collapse that group.
     * Returning false lets the list handle the tap as usual.
     */
    private fun onDrawerItemClicked(view: View, isFooter: Boolean, child: AppFeature? = null): Boolean {
        val intent: Intent? = when {
            // The branches are checked in order: a stored intent tag wins over every view id, and
            // the footer test comes last.
            view.getTag(R.string.intent_store) is Intent -> {
                // A child row's id tag is its parent's, so a child row's own feature becomes the current one.
                appSetupManager.currentFeature = child ?: appSetupManager.getSingleFeature(view.getTag(R.string.mod_id_number) as String)
                view.getTag(R.string.intent_store) as Intent
            }
            // On the home screen this gives null, so the drawer only closes. Elsewhere, CLEAR_TOP
            // returns to a home screen already in the task and finishes the screens above it.
            view.id == R.id.menu_home_button -> if (isHomeActivity) null else
                Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            view.id == R.id.menu_inbox_button -> Intent(this, NotificationsActivity::class.java)
            // With chat enabled this opens the chat channel screen, otherwise the tags screen;
            // both get the end user id, which is null when currentUser is null.
            view.id == R.id.menu_push_button -> Intent(this, if (appSetupManager.isChatEnabled) ChatChannelActivity::class.java else TagsActivity::class.java)
                .putExtra("com.renbera.modules.profile.tags.endUserId", appSetupManager.currentUser?.endUserId)
            view.id == R.id.facts_login_layout -> Intent(this, FactsActivity::class.java).putExtra("com.aware3.module.title", "FACTS")
            view.id == R.id.facts_logout_layout -> {
                // The view model comes from this activity's store, so a subclass that already
                // holds a ProfileViewModel shares this instance.
                val profileViewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
                profileViewModel.logOutFacts()
                // The toast reads toastText straight after logOutFacts, so it shows whatever value
                // that call left.
                Toast.makeText(this, profileViewModel.toastText.value, Toast.LENGTH_SHORT).show()
                // Redraws the drawer rows so they reflect the logout.
                mAdapter?.notifyDataSetChanged()
                // No screen opens, but the drawer still closes below and the tap counts as
                // handled.
                null
            }
            view.id == R.id.menu_profile_name || view.id == R.id.menu_profile_picture || view.id == R.id.menu_add_profile ->
                Intent(this, ProfileActivity::class.java)
            isFooter -> Intent(this, SystemSettings::class.java)
            else -> return false
        }
        // The drawer opens from the end side, so it is closed with Gravity.END.
        getNavigationDrawer()?.closeDrawer(Gravity.END)
        // A null intent means the action already ran in place, so only the drawer closes.
        intent?.let { startActivity(it) }
        return true
    }

    /**
     * The overloads fill in defaults one step at a time: the title "Error", then an empty
     * callback, then the button text "Ok". All of them end in the four-argument form, so
     * overriding that one changes every call.
     */
    open fun showError(message: String) = showError(message, "Error")

    open fun showError(message: String, title: String) = showError(message, title) {}

    open fun showError(message: String, title: String, onOk: () -> Unit) = showError(message, title, "Ok", onOk)

    open fun showError(message: String, title: String, button: String, onOk: () -> Unit) {
        // setCancelable(false) means the back key and taps outside don't close the dialog; only
        // the button does, and it always runs onOk.
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(button) { _, _ -> onOk() }.show()
    }
}
