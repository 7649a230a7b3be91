/*
 * Hosts a video viewer fragment above a content fragment. The split between them is a guideline
 * whose begin offset, in pixels, may only lie between rangeMin and rangeMax. The offset changes in
 * three ways: the user drags the divider image, the keyboard shows or hides, or the video leaves
 * fullscreen. onCreate must set both range bounds before any of these paths calls
 * updateGuideBeginConstraint, and it loads the video HTML, submodules and accent color into the
 * shared InteractiveVideoViewModel that the fragments and keyboard listener use.
 */
package com.renbera.modules.interactivevideo

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renbera.general.R
import com.renbera.general.addKeyboardInsetListener
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ActivityInteractiveVideoBinding
import com.renbera.helpers.AndroidBug5497Workaround
import com.renbera.helpers.ScreenUtils
import com.renbera.modules.interactivevideo.fragment.InteractiveContentFragment
import com.renbera.modules.interactivevideo.fragment.InteractiveVideoViewerFragment
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InteractiveVideoActivity : FeatureActivity<ActivityInteractiveVideoBinding>()  {

    companion object {
        private val TAG:String = InteractiveVideoActivity::class.java.simpleName
    }

    /**
     * Pixel bounds for the guideline offset; at density 2, 225 dp gives 450 px and 115 dp gives
     * 230 px.
     */
    internal var rangeMax:Int = 0
    internal var rangeMin:Int = 0
    internal lateinit var videoViewModel: InteractiveVideoViewModel

    private lateinit var contentFragment: InteractiveContentFragment
    private lateinit var videoViewFragment: InteractiveVideoViewerFragment

    /**
     * Raw screen Y of the last handled touch, advanced after every move so each move applies only
     * its own delta.
     */
    private var startY:Float = 0f
    private var latestEvent:MotionEvent? = null
    private var startGuideBeginConstraint:Int = 0

    override fun getLayoutRes(): Int {
        return R.layout.activity_interactive_video
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer
    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer

    private var featureId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)

        featureId = if(intent.hasExtra("com.aware3.module.module_id")) intent.getStringExtra(
            "com.aware3.module.module_id") else ""

        videoViewFragment = InteractiveVideoViewerFragment()
        contentFragment = InteractiveContentFragment()

        rangeMax = ScreenUtils.dpToPx(this, 225)
        rangeMin = ScreenUtils.dpToPx(this, 115)

        videoViewModel = ViewModelProviders.of(this, viewModelFactory).get(InteractiveVideoViewModel::class.java)

        featureId?.also {
            videoViewModel.getVideoHTML(it, videoViewModel)
        }

        viewModel.darkAccentColor.observe(this, Observer {
            // Color.parseColor turns the observed color string into an ARGB int and throws
            // IllegalArgumentException if the string is not a recognized color.
            videoViewModel.darkAccentColor.value = Color.parseColor(it)
        })

        window?.decorView?.addKeyboardInsetListener(videoViewModel)

        val moduleId = intent.extras!!.getString("com.aware3.module.module_id")
        val featureEntity = viewModel.getFeatureWithId(moduleId)
        // childFeatures reaches the view model as null when no feature matches moduleId.
        videoViewModel.submodules.value = featureEntity?.childFeatures

        // Add the video and content fragments to their containers
        if (savedInstanceState == null) {
            // Only on a fresh start, because after recreation the FragmentManager restores both
            // fragments and adding them again would duplicate them.
            supportFragmentManager.beginTransaction()
                .add(binding.videoHolder.id, videoViewFragment)
                .add(binding.pageviewHolder.id, contentFragment)
                .commit()
        }

        binding.mainDividerImg.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Returning true claims the gesture, so the ACTION_MOVE events that follow
                // ACTION_DOWN keep arriving here.
                return handleGuideMovement(event)
    }
    })

        videoViewModel.keyboardShowing.observe(this, Observer<Boolean> {
            // A shown keyboard shrinks the video area to rangeMin, and a hidden one widens it to
            // rangeMax.
            if(it){
                updateGuideBeginConstraint(rangeMin)
            } else {
                updateGuideBeginConstraint(rangeMax)
            }
        })

        // After leaving fullscreen, briefly collapse the guideline and then restore it
        videoViewModel.isFullscreen.observe(this, Observer<Boolean> {
            if(it == false) {
                // One second after fullscreen ends, the guideline goes to rangeMin and, 100 ms
                // later, back to rangeMax; view updates run through runOnUiThread because these
                // coroutines are off the main thread.
                GlobalScope.launch {
                    delay(1000)
                    runOnUiThread {
                        updateGuideBeginConstraint(rangeMin)
                        GlobalScope.launch {
                            delay(100)
                            runOnUiThread {
                                updateGuideBeginConstraint(rangeMax)
                            }
                        }
                    }
                    // Resetting to null keeps this branch from running again for the same exit
                    // from fullscreen; this runs on a background thread, so the value is posted.
                    videoViewModel.isFullscreen.postValue(null)
                }
            }

        })
    }

    override fun inflateViewBinding() {
        binding = ActivityInteractiveVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Moves the guideline by the finger's vertical travel since the last event. For example, with
     * guideBegin 300 and a move from rawY 500 to 520, the guideline goes to 320. If a step lands
     * out of range it is dropped, yet startY still advances, so the guide stays at its last valid
     * offset.
     */
    private fun handleGuideMovement(event: MotionEvent): Boolean {
        latestEvent = event
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.main.invalidate()
                startY = event.rawY
                startGuideBeginConstraint = (binding.guideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin
            }

            MotionEvent.ACTION_MOVE -> {
                val lp = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                val yDiff = event.rawY - startY
                updateGuideBeginConstraint((lp.guideBegin + yDiff).toInt())
                startY = event.rawY
            }
        }
        return true
    }

     /**
      * Values outside the range are ignored rather than clamped: with rangeMax 450, a request for
      * 460 changes nothing. Layout params are set again so the guideline lays itself out anew.
      */
     fun updateGuideBeginConstraint(begin:Int){
        if(rangeMin <= begin && rangeMax >= begin){
            val lp = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
            lp.guideBegin = begin
            binding.guideline.layoutParams = lp
            binding.main.invalidate()
            binding.pageviewHolder.invalidate()
        }
    }

    /**
     * Adds nothing to the base class behavior.
     */
    override fun onResume() {
        super.onResume()
    }
}
