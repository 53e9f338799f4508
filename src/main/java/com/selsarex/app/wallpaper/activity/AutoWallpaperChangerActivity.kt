/*
 * Builds the changer's settings screen from the view model's state and hands each user action to a
 * small listener object that is given this activity. autoWallpaperType decides which radio button
 * starts checked. Each change to it swaps in a new page fragment, marked for auto selection, below
 * the settings.
 */
package com.selsarex.app.wallpaper.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.CategoryListFragment
import app.ui.DownloadedPageFragment
import app.ui.FavoritePageFragment
import com.selsarex.app.wallpaper.myheroacademia.R
import databinding.AutoWallpaperBinding
import preview.AutoCompleteDismissListener
import preview.AutoWallpaperClickListener
import preview.BaseActivity
import preview.TimeIntervalItemClickListener
import preview.WallpaperRadioGroupListener
import viewmodel.AutoWallpaperViewModel

/**
 * The wallpaper changer's screen: on / off, the interval, the source (1 favourites, 2 downloads, 3 categories) and,
 * below, that source's page in auto-selection mode, where a tap picks what the changer uses.
 */
class AutoWallpaperChangerActivity : BaseActivity() {

    val binding by lazy { AutoWallpaperBinding.inflate(layoutInflater) }

    val viewModel by lazy { ViewModelProvider(this)[AutoWallpaperViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(AutoWallpaperClickListener(this, 0))
        binding.autoWallpaperLayout.setOnClickListener(AutoWallpaperClickListener(this, 1))
        viewModel.autoWallpaperEnabled.observe(this) { binding.autoWallpaperSwitch.isChecked = it }

        val intervals = resources.getStringArray(R.array.time_intervals)
        binding.timeIntervalDropdown.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, intervals))
        // themeIndex is used as an index into time_intervals and falls back to 2 when unset, so it
        // must stay within the array's size. Passing false sets the text without filtering the
        // dropdown list.
        binding.timeIntervalDropdown.setText(intervals[viewModel.themeIndex.value ?: 2], false)
        binding.timeIntervalDropdown.onItemClickListener = TimeIntervalItemClickListener(this)
        binding.timeIntervalDropdown.setOnDismissListener(AutoCompleteDismissListener(this))

        val radios = listOf(binding.radioOne, binding.radioTwo, binding.radioThree)
        // Types 1 to 3 check radios 0 to 2. An unset type counts as 1, and a type out of range
        // checks none.
        radios.getOrNull((viewModel.autoWallpaperType.value ?: 1) - 1)?.isChecked = true
        binding.radioGroup.setOnCheckedChangeListener(WallpaperRadioGroupListener(this))
        viewModel.autoWallpaperType.observe(this) { type -> showPage(type) }
    }

    private fun showPage(type: Int) {
        // Any type other than 2 or 3, including 1 and unknown values, shows favourites.
        val page: Fragment = when (type) {
            2 -> DownloadedPageFragment()
            3 -> CategoryListFragment()
            else -> FavoritePageFragment()
        }
        page.arguments = Bundle().apply { putBoolean("key_auto_selection", true) }
        // replace removes the previous page, so only one source page is shown at a time. commit
        // applies the change later, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, page).commit()
    }
}
