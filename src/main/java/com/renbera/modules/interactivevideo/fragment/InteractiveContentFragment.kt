/*
 * Keeps a pager of sub-module pages and a chip row in step. Each submodules emission from the view
 * model feeds both the adapter and a rebuilt chip row. Selecting a page checks the chip at the
 * same index and scrolls the row to it, and clicking a chip jumps the pager there. The chip
 * colours come from darkAccentColor and are applied both after a rebuild and whenever that colour
 * changes, so either may arrive first.
 */
package com.renbera.modules.interactivevideo.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip

import com.renbera.general.R
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentInteractiveContentBinding
import com.renbera.modules.interactivevideo.adapter.InteractiveContentAdapter
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel

/**
 * The lower pane of the interactive video screen: one web page per sub-module of the feature in a
 * ViewPager2, with a row of chips (one per page, titled by the sub-module) to switch between them.
 * It shares the activity's InteractiveVideoViewModel.
 */
class InteractiveContentFragment : BaseFragment<InteractiveVideoViewModel, FragmentInteractiveContentBinding>(true) {

    override var viewModelType: Class<out InteractiveVideoViewModel> = InteractiveVideoViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_interactive_content

    private lateinit var adapter: InteractiveContentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = InteractiveContentAdapter(this)
        binding.interactiveContentPager.adapter = adapter
        binding.interactiveContentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Chip i and page i come from the same list, so they match. If no chip exists yet
                // at that position, the safe cast returns and nothing is checked.
                val chip = binding.chipGroup.getChildAt(position) as? Chip ?: return
                chip.isChecked = true
                // Scrolls so the chip's left edge starts the visible row; for example, a chip at
                // x=420 scrolls the row to 420.
                binding.chipScroll.smoothScrollTo(chip.left, 0)
            }
        })

        viewModel.submodules.observe(viewLifecycleOwner, Observer { modules ->
            val list = ArrayList(modules ?: emptyList())
            adapter.modules = list
            showChips(list)
        })
        viewModel.darkAccentColor.observe(viewLifecycleOwner, Observer { tintChips() })
    }

    private fun showChips(modules: List<AppFeature>) {
        // Old chips go first, so repeated emissions do not pile up and chip i keeps matching page
        // i.
        binding.chipGroup.removeAllViews()
        modules.forEachIndexed { index, module ->
            val chip = Chip(requireContext())
            // ChipGroup tracks its checked chip by view id, and chips built in code have none
            // until one is given here.
            chip.id = View.generateViewId()
            chip.text = module.title
            chip.isCheckable = true
            chip.isCheckedIconVisible = false
            // No animation, so the pager jumps straight to the page; onPageSelected then checks
            // this chip.
            chip.setOnClickListener { binding.interactiveContentPager.setCurrentItem(index, false) }
            binding.chipGroup.addView(chip)
        }
        (binding.chipGroup.getChildAt(binding.interactiveContentPager.currentItem) as? Chip)?.isChecked = true
        tintChips()
    }

    /** Checked chips take the app's dark accent colour, the others a light grey. */
    private fun tintChips() {
        // Until the colour arrives, chips keep their default colours.
        val accent = viewModel.darkAccentColor.value ?: return
        // State lists match in order, so the checked entry must come before the empty set, which
        // matches every state.
        val background = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(accent, Color.LTGRAY)
        )
        val text = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(Color.WHITE, Color.BLACK)
        )
        for (i in 0 until binding.chipGroup.childCount) {
            (binding.chipGroup.getChildAt(i) as? Chip)?.apply {
                chipBackgroundColor = background
                setTextColor(text)
            }
        }
    }
}
