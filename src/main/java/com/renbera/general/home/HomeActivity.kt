package com.renbera.general.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.renbera.general.AppSupport
import com.renbera.general.R
import com.renbera.general.appsetup.models.AppConfiguration
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.base.BaseActivity
import com.renbera.general.databinding.HomeLayoutTileBinding
import com.renbera.helpers.GlideApp
import com.renbera.helpers.messaging.FirebaseMessageService
import com.renbera.modules.profile.ProfileActivity
import com.renbera.modules.system.SystemSettings
import org.apache.commons.lang3.StringUtils
import kotlin.math.floor

class HomeActivity : BaseActivity<HomeActivityViewModel, HomeLayoutTileBinding>(), HomeTileRecyclerAdapter.TileAdapterListener {
    // The view model type is fixed for this screen, so assignments are ignored.
    override var viewModelType: Class<out HomeActivityViewModel>
        get() = HomeActivityViewModel::class.java
        set(value) {}

    private val moduleIDs = ArrayList<String?>()

    private var metrics: DisplayMetrics? = null

    var messageService: FirebaseMessageService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.metrics = resources.displayMetrics
        viewModel.init()
        initHomeUI()
    }

    override val isHomeActivity: Boolean
        get() = true


    override fun onStart() {
        super.onStart()
        setupNavigationButton()
        setupDrawer()
        viewModel.hasUnreadMessages.value = chatManager.hasUnread()

        // A fresh service is built on every start, so it reflects the current app setup.
        this.messageService = FirebaseMessageService(
            appSetupManager
        )
        // Unregistering first stops the listener from being registered twice, because onStart runs
        // again each time the activity returns to the foreground.
        messageService?.unRegister(applicationContext)
        messageService?.register(applicationContext)
    }

    private fun initHomeUI() {
        binding.homeTileRecyclerView.setPadding(0, 0, 0, 0)
        binding.navigationButton.bringToFront()
        binding.unreadMessageIcon.bringToFront()
        viewModel.hasUnreadMessages.observe(this, { hasUnread: Boolean -> binding.unreadMessageIcon.visibility = if (hasUnread) View.VISIBLE else View.GONE })

        if (viewModel.menuButtonColor != null) {
            binding.navigationButton.setColorFilter(Color.parseColor(viewModel.menuButtonColor))
        }


        if (viewModel.layoutStyle.equals("tile") || viewModel.layoutStyle.equals("tile-full")) {
            initGridLayout()
        } else {
            initHorizontalGrid()
        }

        val bannerView = binding.homeLayoutTileBanner
        val homeHeaderHasImage = viewModel.layoutStyle == "tile-full"
        val tallGrid = viewModel.gridWeight > 0.81
        val hasHeaderBackground = viewModel.mosaicHeaderColor != null
        // The coloured banner only shows when all three hold: the full-image style, a grid weight
        // above 0.81 and a configured header colour.
        if (homeHeaderHasImage && tallGrid && hasHeaderBackground) {
            bannerView.setBackgroundColor(Color.parseColor(viewModel.mosaicHeaderColor!!))
            var hasLogo = false
            val bannerImage = viewModel.bannerLogo
            if (bannerImage != null) {
                // The logo is 35 dp tall, converted to pixels with the screen density.
                var imgHeight = (35 * this.metrics!!.density).toInt();
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeight)
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.bannerspace.visibility = View.VISIBLE
                binding.bannerspace.layoutParams = params
                binding.bannerspace.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.bannerspace.adjustViewBounds = true
                // hasLogo records whether a load target came back, not whether the image later
                // loaded. The placeholder and fallback cover loading and a null source.
                hasLogo = GlideApp.with(this)
                    .load(bannerImage)
                    .placeholder(R.drawable.dot)
                    .fallback(R.drawable.dot)
                    .into(binding.bannerspace) != null
            }
            // Both branches end in setHomeImgs. The early return only stops it from running a
            // second time at the end.
            if (hasLogo) {
                setHomeImgs()
                return
            } else {
                binding.bannerspace.visibility = View.GONE
            }
        }
        setHomeImgs()
    }

    /**
     * Builds the tile based grid layout from the view model's configuration.
     */
    private fun initGridLayout() {
        val homeTileRecyclerView = binding.homeTileRecyclerView
        if (viewModel.layoutStyle.equals("tile") || viewModel.layoutStyle.equals("tile-full")) {
            val numberOfColumns = viewModel.numberOfColumns

            val manager = GridLayoutManager(applicationContext, numberOfColumns)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A wide tile takes two spans, or the whole row when the grid has fewer
                    // columns than that.
                    return if (viewModel.isWideTile(position)) minOf(2, numberOfColumns) else 1
                }
            }
            val adapter = HomeTileRecyclerAdapter(
                viewModel.layoutStyle!!,
                numberOfColumns,
                viewModel.shouldHideTileLabels!!,
                viewModel.features,
                this
            )
            homeTileRecyclerView.adapter = adapter
            homeTileRecyclerView.layoutManager = manager

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            var heightPixelOffset = 0
            // The 60 dp cut matches the header space reserved in initHomeUI for full-image layouts
            // with a grid weight above 0.81. It keeps the grid from running under the header.
            if (viewModel.layoutStyle.equals("tile-full") && viewModel.gridWeight > 0.81) {
                val defaultMosaicHeightOffset = 60
                heightPixelOffset =
                    (defaultMosaicHeightOffset * this.metrics!!.density).toInt()
            }
            val parent = binding.homeLayoutMainView
            val set = ConstraintSet()
            set.clone(parent)
            set.constrainHeight(
                binding.homeTileRecyclerView.id,
                floor(height * viewModel.gridWeight).toInt() - heightPixelOffset
            )
            set.applyTo(parent)
        }
    }

    private fun initHorizontalGrid() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val model = appSetupManager.currentAppSetup
        val config: AppConfiguration? = model?.configuration
        val layoutConfig = config?.layout

        val featureCount = appSetupManager.currentAppSetup?.features?.size?:0
        val configuredColumns = layoutConfig?.gridColumns
        // A configured column count of zero falls back to three, so the tile size below never
        // divides by zero.
        val columns = if (configuredColumns == 0) 3 else configuredColumns!!
        val fraction = layoutConfig?.gridHeight!!
        val gridHeight = fraction * height
        // Rows are how many square tiles, each width / columns pixels tall, fit in the configured
        // fraction of screen height. For example, a 1080x1920 screen with 3 columns and a height
        // fraction of 0.5 gives 960 / 360, floored to 2 rows.
        val rowsThatFit = floor(gridHeight / (width / columns)).toInt()
        // A height fraction smaller than one tile would floor to zero rows, which
        // GridLayoutManager cannot use, so at least one row is kept.
        val rows = if (rowsThatFit == 0) 1 else rowsThatFit

        val size: Int = width / columns
        // The span count here is the row count, because a horizontal grid scrolls sideways and
        // its spans run down the screen.
        val manager = GridLayoutManager(applicationContext, rows, GridLayoutManager.HORIZONTAL, false)
        val adapter = HomeTileRecyclerAdapter(
            viewModel.layoutStyle!!,
            size,
            viewModel.shouldHideTileLabels!!,
            viewModel.features,
            this
        )
        binding.homeTileRecyclerView.adapter = adapter
        binding.homeTileRecyclerView.layoutManager = manager
        val snapHelper = SnapToBlock(1)
        snapHelper.attachToRecyclerView(binding.homeTileRecyclerView)
        val parent = binding.homeLayoutMainView
        val set = ConstraintSet()
        set.clone(parent)
        // The recycler is sized to exactly rows full tiles, so no partial row shows at the bottom.
        set.constrainHeight(
            binding.homeTileRecyclerView.id,
            rows * size
        )
        set.applyTo(parent)
    }

    override fun onTileClicked(feature: AppFeature, view: View) {
        viewModel.handleTileClicked(feature, this)
        val intent =
            AppSupport.pairAppFeatureToIntent(feature, this, appSetupManager)
        // The accent and menu colours go with every feature intent, so the screen that opens can
        // use the same theme.
        if (intent != null) {
            intent.putExtra("com.aware3.config.darkaccent", viewModel.darkAccentColor)
        }
        if (intent != null) {
            intent.putExtra("com.aware3.config.lightaccent", viewModel.lightAccentColor)
        }
        if (intent != null) {
            intent.putExtra("com.aware3.config.menubuttoncolor", viewModel.menuButtonColor)
        }
        val profileErrorText =
            viewModel.checkProfileRequired(feature)
        // A non-empty profile error blocks the launch and shows the dialog. The current feature is
        // only recorded after a launch.
        if (intent != null) {
            if (StringUtils.isEmpty(profileErrorText)) {
                startActivityForResult(intent, 0)
                appSetupManager.currentFeature = feature
            } else {
                showProfileErrorDialog(profileErrorText)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.home_layout_tile

    override fun inflateViewBinding() {
        binding = HomeLayoutTileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout? = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer


    protected fun showProfileErrorDialog(profileErrorText: String?) {
        val dialogBuilder = AlertDialog.Builder(this)
        // set message of alert dialog
        dialogBuilder.setMessage(profileErrorText)
            .setCancelable(true)
            .setPositiveButton("OK") { dialog, id ->
                dialog.cancel()
                val intent =
                    Intent(this@HomeActivity, ProfileActivity::class.java)
                // These flags bring up a profile screen already in the stack instead of stacking a
                // new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            .setNegativeButton("Not Now") { dialog, _ -> dialog.dismiss() }

        // create dialog box
        val alert = dialogBuilder.create()
        // show alert dialog
        alert.show()
    }

    private fun setHomeImgs() {
        val backgroundImage = viewModel.backgroundImage
        if (backgroundImage != null) {
            GlideApp.with(this).load(backgroundImage).placeholder(R.drawable.dot).fallback(R.drawable.dot).into(binding.homescreenBackgroundImageview)
        }
    }

    /**
     * Sets up the navigation button. Checks to make sure that this activity can use the navigation drawer, and that will
     * be shown.
     */
    fun setupNavigationButton() {
        // The listener is only attached when the layout has a drawer. Otherwise the button does
        // nothing.
        if (getNavigationDrawer() != null) {
            binding.navigationButton.setOnClickListener {
                val navigationDrawer = getNavigationDrawer()
                navigationDrawer?.openDrawer(Gravity.RIGHT)
                // The drawer list is refreshed each time the drawer opens, so its entries stay
                // current.
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun openSettings(view: View?) {
        val navigationDrawer = getNavigationDrawer()
        // The drawer closes first, so it is already shut when the user comes back from settings.
        navigationDrawer?.closeDrawer(Gravity.END)
        val i = Intent(this@HomeActivity, SystemSettings::class.java)
        startActivity(i)
    }
}
