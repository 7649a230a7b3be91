/*
 * A RecyclerView adapter that shows the home feature tiles in one of two item layouts, picked by
 * whether layoutStyle contains "horizontal". The same test runs in onCreateViewHolder and
 * onBindViewHolder, so the cast in onBindViewHolder matches the holder that was created. Each
 * holder shapes its icon as a 2:1 wide tile or a 1:1 square, shows or hides the label and loads
 * the image through Glide. A tap on the tile container calls TileAdapterListener with the bound
 * feature and the holder's root view.
 */
package com.renbera.general.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.appsetup.models.Image
import com.renbera.general.databinding.HomeLayoutHorizontalTileItemBinding
import com.renbera.general.databinding.HomeLayoutTileItemBinding
import com.renbera.helpers.GlideApp
import org.apache.commons.lang3.StringUtils

/**
 * tileWidth is copied into each horizontal holder when it is created, so changing it later only
 * affects holders made afterwards.
 */
class HomeTileRecyclerAdapter(
    private var layoutStyle: String,
    internal var tileWidth: Int,
    private var hideTiles: Boolean,
    private var features: List<AppFeature>?,
    private var callback: TileAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface TileAdapterListener {
        fun onTileClicked(feature: AppFeature, view: View)
    }

    /**
     * viewType is ignored, so every item in one adapter uses the same holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (layoutStyle.contains("horizontal")) {
            val binding =
                HomeLayoutHorizontalTileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TileHolderHorizontal(binding, layoutStyle, hideTiles, tileWidth, callback)
        } else {
            val binding =
                HomeLayoutTileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TileHolder(binding, layoutStyle, hideTiles, callback)
        }

    }

    /**
     * Requires features to be non-null by the time the RecyclerView asks for the count.
     */
    override fun getItemCount() = features!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null feature reaches bind, which then leaves the recycled views as they were.
        val feature: AppFeature? = features?.get(position)
        if (layoutStyle.contains("horizontal")) {
            (holder as TileHolderHorizontal).bind(feature)
        } else {
            (holder as TileHolder).bind(feature)
        }
    }

    class TileHolder(private var binding: HomeLayoutTileItemBinding, private var layoutStyle: String, private var hideTiles: Boolean, private var callback: TileAdapterListener)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(feature: AppFeature?) {
            feature?.let { feature ->
                binding.homeScreenTileIcon.contentDescription =
                    "feature-tile-${feature.id}"

                val params = binding.homeScreenTileIcon.layoutParams as ConstraintLayout.LayoutParams

                var img: Image?= feature.tileImage
                // The H prefix makes ConstraintLayout compute the height from the width, so a
                // 300px-wide wide tile is 150px tall and a square one is 300px.
                if(feature.tileImageWide!= null && feature.useWideTile) {
                    params.dimensionRatio = "H,2:1"
                    img = feature.tileImageWide
                } else {
                    params.dimensionRatio = "H,1:1"
                }
                // The changed params are assigned back so the new ratio also applies to a recycled
                // holder.
                binding.homeScreenTileIcon.layoutParams = params


                // for full tile, don't show label
                if (layoutStyle == "tile-full" || hideTiles) {
                    binding.homeScreenTileText.visibility = View.GONE
                } else if (StringUtils.isNotEmpty(feature.title)) {
                    binding.homeScreenTileText.visibility = View.VISIBLE
                    binding.homeScreenTileText.text = feature.title
                } else {
                    binding.homeScreenTileText.visibility = View.GONE
                }

                // load tile image
                GlideApp.with(binding.root.context)
                    .load(img?.url)
                    .timeout(10000)
                    .into(binding.homeScreenTileIcon)


                // The listener is replaced on every bind, so a recycled holder reports the feature
                // it was last bound to.
                binding.tileContainerLayout.setOnClickListener {
                    callback.onTileClicked(feature, binding.root)
                }
            }
        }
    }

    class TileHolderHorizontal(private var binding: HomeLayoutHorizontalTileItemBinding, private var layoutStyle: String, private var hideTiles: Boolean, private var tileWidth: Int, private var callback: TileAdapterListener)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(feature: AppFeature?) {
            feature?.let { feature ->
                binding.homeScreenTileIcon.contentDescription =
                    "feature-tile-${feature.id}"

                val params = binding.homeScreenTileIcon.layoutParams as ConstraintLayout.LayoutParams

                var img: Image?= feature.tileImage
                // Every horizontal tile gets the adapter's pixel width, and the ratio below uses
                // the W prefix instead of TileHolder's H prefix.
                params.width = tileWidth
                if(feature.tileImageWide!= null && feature.useWideTile) {
                    params.dimensionRatio = "W,2:1"
                    img = feature.tileImageWide
                } else {
                    params.dimensionRatio = "W,1:1"
                }
                binding.homeScreenTileIcon.layoutParams = params


                // for full tile, don't show label
                if (layoutStyle == "tile-full" || hideTiles) {
                    binding.homeScreenTileText.visibility = View.GONE
                } else if (StringUtils.isNotEmpty(feature.title)) {
                    binding.homeScreenTileText.visibility = View.VISIBLE
                    binding.homeScreenTileText.text = feature.title
                } else {
                    binding.homeScreenTileText.visibility = View.GONE
                }

                // load tile image
                GlideApp.with(binding.root.context)
                    .load(img?.url)
                    .timeout(10000)
                    .into(binding.homeScreenTileIcon)


                // As in TileHolder, the click captures the feature from this bind.
                binding.tileContainerLayout.setOnClickListener {
                    callback.onTileClicked(feature, binding.root)
                }
            }
        }
    }
}
