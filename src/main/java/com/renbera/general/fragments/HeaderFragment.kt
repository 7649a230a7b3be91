/*
 * Drives a header view from a shared FeatureViewModel. After the activity is created, it binds the
 * view model to the layout and forwards cancel, calendar-filter and settings clicks to an optional
 * listener. LiveData observers then show, hide, recolor or resize the header's buttons, image,
 * title and search bar. Typing in the search bar is debounced through a Timer and posted back as
 * searchQueryText. Focus changes write searchBarIsFocused and showCancelButton, whose observer
 * then resizes the bar. The public helpers touch binding, so they need the view to be bound first.
 */
package com.renbera.general.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentHeaderBinding
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.helpers.GlideApp
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * Creates a fragment;
 * [callback]: (HeaderFragmentListener) Will execute methods in the caller implementing this
 * interface on click events from the menu buttons in the fragment;
 * [parentHandlesHeaderImage]: (boolean) if set to true, it signals to the header that the header
 * image will be handled in the parent loading the view, and thus no image will be displayed or
 * loaded in the HeaderFragment;
 *
 * Usage requirements:
 * -HeaderFragment takes over the views and will change the state of the fragment automatically with
 * convenient methods in the View Model callbacks. From a fragment, you include the following
 * in the layout file:  <fragment layout_height="wrap_content"
                         android:id="@+id/header_fragment"
                         android:name="com.renbera.general.fragments.HeaderFragment"
                         tools:layout="@layout/fragment_header">
                        </fragment>
 * -Provide an ID to the fragment,
 * -Implement the HeaderFragmentListener callback methods in the caller, and provide instructions
 * to the methods.
 */

class HeaderFragment (private var callback: HeaderFragmentListener?=null,
                      private var parentHandlesHeaderImage: Boolean=false) :
    BaseFragment<FeatureViewModel, FragmentHeaderBinding>(true) {

    /**
     * Log tag used when loading the header image; it is the literal text shown, not a class name.
     */
    private val TAG = "javaClass"
    /**
     * Holds the pending debounce task: each edit cancels it and replaces it with a fresh Timer, so
     * only the last edit within 500 ms reaches the view model.
     */
    var timer: Timer? = null
    /**
     * The getter always returns FeatureViewModel::class.java, whatever is assigned to the
     * property.
     */
    override var viewModelType: Class<out FeatureViewModel> = FeatureViewModel::class.java
        get() = FeatureViewModel::class.java
    // Posts the search query to the View Model once typing has paused
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Example: typing "a" schedules a post for 500 ms later; typing "b" 200 ms later cancels
        // it and schedules "ab" for 700 ms. postValue is used because the TimerTask runs on the
        // Timer's own thread, not the main thread.
        override fun afterTextChanged(query: Editable?) {
            timer?.cancel()
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.searchQueryText.postValue(query.toString())
                }
            }, 500)
        }
    }
    private var searchBarWidth = 0

    override fun getLayoutRes(): Int = R.layout.fragment_header

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Every observer below is tied to viewLifecycleOwner, so updates stop when the fragment's view
     * is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val vm = viewModel

        // Set the title to the title of the activity in the View Model
        vm.setTitle(requireActivity().title.toString())
        // Set the layout to use the view model as the data model
        binding.model = vm

        // The callback is nullable, so with no listener these clicks do nothing.
        binding.cancelButton.setOnClickListener { callback?.onCancelButtonClicked() }

        binding.calendarEventFilterButton.setOnClickListener {
            callback?.onCalendarEventFilterClicked()
        }

        binding.myidSettingsButton.setOnClickListener {
            callback?.onMyIDSettingsButtonClicked()
        }


        vm.showCalendarFilter.observe(viewLifecycleOwner,
                Observer {
                    if (it) {
                        binding.calendarEventFilterButton.visibility = ImageView.VISIBLE
                    } else {
                        binding.calendarEventFilterButton.visibility = ImageView.GONE
                    }
                })

        vm.showUnreadMessageIcon.observe(viewLifecycleOwner, Observer {
            if (it)
                binding.unreadMessageIcon.visibility = ImageView.VISIBLE
            else
                binding.unreadMessageIcon.visibility = ImageView.GONE
        })

        vm.showMyIdSettingsButton.observe(viewLifecycleOwner, Observer {
            if (it)
                binding.myidSettingsButton.visibility = ImageButton.VISIBLE
            else
                binding.myidSettingsButton.visibility = ImageButton.GONE
        })

        // This observer and the second darkAccentColor observer below split the cases. This one
        // paints the grey fallback only when the current value is null, and the later one applies
        // a non-null hex string. Color.parseColor throws IllegalArgumentException for text it
        // cannot parse.
        vm.darkAccentColor.observe(viewLifecycleOwner, Observer {

            var color: Int = Color.parseColor("#9B9B9B")
            if (it != null)
                color = Color.parseColor(it)

            if (this.viewModel.darkAccentColor.value == null)
                binding.moduleHeader.setBackgroundColor(color)
        })

        // A null value falls back to white, and the same color tints both the navigation icon and
        // the title text.
        vm.menuButtonColor.observe(viewLifecycleOwner, Observer {

            var color: Int = Color.parseColor("#FFFFFF")
            if (it != null)
                color = Color.parseColor(it)
            binding.navigationButton.imageTintList = ColorStateList.valueOf(color)
            binding.featureTitle.setTextColor(color)
        })

        // When the parent owns the image, no observer is registered, so headerImageUri changes are
        // ignored and the image stays hidden.
        if (!parentHandlesHeaderImage) {
            vm.headerImageUri.observe(viewLifecycleOwner, Observer {
                // A null or empty URI hides the image; loading only happens while a context is
                // available.
                if (it != null && it.isNotEmpty()) {
                    context?.let { ctx ->
                        Log.d(TAG, "Loading header image from $it")
                        GlideApp.with(ctx)
                                .load(it)
                                .into(binding.headerImage)
                        binding.headerImage.visibility = ImageView.VISIBLE
                    }
                } else {
                    binding.headerImage.visibility = ImageView.GONE
                }
            })
        } else {
            binding.headerImage.visibility = ImageView.GONE
        }

        vm.showNavigationButton.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.navigationButton.visibility = ImageButton.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the title and search bar
                // do not shift.
                binding.navigationButton.visibility = ImageButton.INVISIBLE
            }
        })

        vm.showSearchBar.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.searchBar.visibility = EditText.VISIBLE
                // The listener is installed each time showSearchBar becomes true. On focus it
                // hides the navigation and unread icons and requests the cancel button. On blur it
                // makes both icons VISIBLE, regardless of showNavigationButton or
                // showUnreadMessageIcon.
                binding.searchBar.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    vm.searchBarIsFocused.value = hasFocus
                    if (hasFocus) {
                        vm.showCancelButton.value = true
                        binding.navigationButton.visibility = ImageButton.GONE
                        binding.unreadMessageIcon.visibility = ImageView.GONE
                    } else {
                        vm.showCancelButton.value = false
                        binding.navigationButton.visibility = ImageButton.VISIBLE
                        binding.unreadMessageIcon.visibility = ImageView.VISIBLE
                    }
                }
            } else {
                binding.searchBar.visibility = EditText.GONE
            }
        })

        vm.showCancelButton.observe(viewLifecycleOwner, Observer {
            // With the cancel button shown, the bar fills the space left of it; otherwise it
            // returns to a fixed 260 dp with the rule dropped. Reassigning layoutParams at the end
            // makes the change take effect.
            val layoutParams: RelativeLayout.LayoutParams = binding.searchBar.layoutParams
                    as RelativeLayout.LayoutParams
            if (it) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.cancel_button)
                binding.cancelButton.visibility = Button.VISIBLE

            } else {
                // For example, at density 2.0 this gives 520 px.
                layoutParams.width = dpToPx(260)
                layoutParams.removeRule(RelativeLayout.LEFT_OF)
                binding.cancelButton.visibility = Button.GONE
            }
            binding.searchBar.layoutParams = layoutParams
        })

        vm.searchQueryHint.observe(viewLifecycleOwner, Observer {
            binding.searchBar.hint = it
        })

        vm.darkAccentColor.observe(viewLifecycleOwner, Observer {
            if (it != null)
                binding.moduleHeader.setBackgroundColor(Color.parseColor(it))
        })

        // One watcher instance is added here, so every edit, including programmatic ones, goes
        // through the debounce.
        binding.searchBar.addTextChangedListener(searchTextWatcher)

        // Shows the title set from the activity title above, or any later value the view model
        // posts.
        vm.title.observe(viewLifecycleOwner, Observer {
            binding.featureTitle.text = it
        })

    }

    /**
     * Navigation clicks go to a caller-supplied listener instead of HeaderFragmentListener; this
     * needs the binding to exist.
     */
    fun setMenuButtonClickListener(listener: View.OnClickListener) {
        binding.navigationButton.setOnClickListener(listener)
    }

    // Convenience method to deliver dp values
    fun dpToPx(dp: Int): Int {
        // Multiplies by display density and rounds, e.g. 260 dp at density 2.625 is 682.5, which
        // becomes 683 px. The fragment must be attached, or context!! throws.
        val density = context!!.resources.displayMetrics.density
        return (dp.toFloat() * density).roundToInt()
    }

    fun resetSearchBar() {
        // Clearing the text fires the watcher, so an empty query is posted after 500 ms. Clearing
        // focus runs the focus listener and hides the cancel button.
        binding.searchBar.text = null
        binding.searchBar.clearFocus()
    }

    fun hideKeyboard() {
        // Needs an attached fragment: a null context makes the cast to InputMethodManager throw.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchBar.windowToken, 0)
    }

    fun focusSearchBar() {
        // If the focus listener is installed, gaining focus shows the cancel button and hides the
        // navigation and unread icons.
        binding.searchBar.requestFocus()
    }

    /**
     * Implemented by the caller; each method is called from the click listener of the matching
     * header button.
     */
    interface HeaderFragmentListener {
        fun onCancelButtonClicked()
        fun onCalendarEventFilterClicked()
        fun onMyIDSettingsButtonClicked()

    }

}
