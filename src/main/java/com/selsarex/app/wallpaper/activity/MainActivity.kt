/*
 * Sets up the main screen: a view pager driven by the bottom navigation bar, an optional
 * rate-this-app prompt, and interstitial ad setup. onCreate loads config, restores the saved tab,
 * and then, if the show_vote_dialog preference allows, updates the launch count and install date
 * in the RateThisApp preferences. It copies those values into RateThisAppConfig and decides from
 * them whether to show the dialog. Last, it initializes Unity Ads and configures the shared
 * InterstitialAds instance, whose isResume flag onDestroy clears.
 */
package com.selsarex.app.wallpaper.activity

import ads.unity.InitListener
import ads.unity.InterstitialAds
import adapter.MainPagerAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.image.WallpaperPrefs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsarex.app.wallpaper.myheroacademia.R
import com.unity3d.ads.UnityAds
import databinding.MainBinding
import diagnostics.CallerStackHelper
import logging.ErrorLogger
import preview.BaseActivity
import rating.RateDialogCancelListener
import rating.RateDialogClickListener
import rating.RateDialogKeyListener
import rating.RateThisAppConfig
import viewmodel.MainViewModel
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

	private val binding by lazy {
		MainBinding.inflate(layoutInflater)
	}

	private val viewModel by lazy {
		ViewModelProvider(this).get(MainViewModel::class.java)
	}

	private val pagerAdapter by lazy {
		MainPagerAdapter(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewModel.loadConfig()

		// setup layout
		setContentView(binding.root)

		// setup view pager
		with(binding.viewPager) {
			// Keeps up to five pages on each side of the current one alive, so their fragments are
			// not rebuilt on every tab switch.
			offscreenPageLimit = 5
			adapter = pagerAdapter
			// Swiping is off, so pages change only through the bottom navigation bar bound below.
			isUserInputEnabled = false
		}

		if (savedInstanceState != null) {
			val index = savedInstanceState.getInt("key_bottom_navigation_index")
			// The index comes from onSaveInstanceState; the selection is posted so that it runs
			// after the rest of onCreate.
			binding.bottomNavigationBar.post { binding.bottomNavigationBar.selectTabAt(index) }
		}

		binding.bottomNavigationBar.setupWithViewPager2(binding.viewPager)

		// rate dialog
		if (viewModel.preferences.prefs.getBoolean("show_vote_dialog", true)) {
			// The rule's launchTimes and installDays fields feed the decision below.
			RateThisAppConfig.rule = RateThisAppConfig.RateThisAppRule(3, 5)
			val preferences = getSharedPreferences("RateThisApp", MODE_PRIVATE)
			val editor = preferences.edit()
			// The install date is stored only once; if the package lookup fails, it falls back to
			// the current time.
			if (preferences.getLong("rta_install_date", 0L) == 0L) {
				var installDate = Date()
				try {
					val packageInfo = packageManager.getPackageInfo(packageName, 0)
					installDate = Date(packageInfo.firstInstallTime)
				} catch (e: PackageManager.NameNotFoundException) {
					e.printStackTrace()
				}
				editor.putLong("rta_install_date", installDate.time)
			}
			// The counter grows by one on every onCreate, including recreation after a
			// configuration change.
			editor.putInt("rta_launch_times", preferences.getInt("rta_launch_times", 0) + 1)
			editor.apply()
			// apply() updates the in-memory preferences at once, so the values read back here
			// already include the new count and date.
			RateThisAppConfig.installDate = Date(preferences.getLong("rta_install_date", 0L))
			RateThisAppConfig.launchTimes = preferences.getInt("rta_launch_times", 0)
			RateThisAppConfig.optOut = preferences.getBoolean("rta_opt_out", false)
			RateThisAppConfig.askLaterDate = Date(preferences.getLong("rta_ask_later_date", 0L))

			// An opt-out gives false, and a launch count at or above rule.launchTimes gives true.
			// Otherwise the dialog shows only when both the install date and the ask-later date
			// are at least installDays old. For example, with 3 days, an install 5 days ago and no
			// ask-later date (0) gives true, while an install 1 day ago gives false.
			val shouldShowRateDialog = if (!RateThisAppConfig.optOut) {
				if (RateThisAppConfig.launchTimes < RateThisAppConfig.rule.launchTimes) {
					val threshold = TimeUnit.DAYS.toMillis(RateThisAppConfig.rule.installDays.toLong())
					!(Date().time - RateThisAppConfig.installDate.time < threshold
							|| Date().time - RateThisAppConfig.askLaterDate.time < threshold)
				} else {
					true
				}
			} else {
				false
			}

			if (shouldShowRateDialog) {
				val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
				val dialogRef = RateThisAppConfig.dialogRef
				// The weak reference stops a second dialog while one is still alive, without
				// keeping the dialog reachable after it is collected.
				if (dialogRef == null || dialogRef.get() == null) {
					builder.setTitle(R.string.rta_dialog_title)
					builder.setMessage(R.string.rta_dialog_message)
					builder.setCancelable(true)
					builder.setPositiveButton(R.string.rta_dialog_ok, RateDialogClickListener(this, 0))
					builder.setNeutralButton(R.string.rta_dialog_cancel, RateDialogClickListener(this, 1))
					builder.setNegativeButton(R.string.rta_dialog_no, RateDialogClickListener(this, 2))
					builder.setOnCancelListener(RateDialogCancelListener(this))
					builder.setOnKeyListener(RateDialogKeyListener.INSTANCE)
					RateThisAppConfig.dialogRef = WeakReference(builder.show())
				}
			}
		}

		val interstitialAds = InterstitialAds.getInstance()
		try {
			UnityAds.initialize(this, getString(R.string.unity_id), false, InitListener(interstitialAds))
		} catch (e: Exception) {
			// The stack entry at index 2 is treated as the caller; its simple class name, or
			// "null", is logged with the exception.
			val className: String? = CallerStackHelper.getStackTrace()[2].className
			ErrorLogger.logException(
				"WALL_myheroacademia3#",
				if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1),
				"init",
				e
			)
		}

		interstitialAds.placementId = getString(R.string.unity_interstitial_id)
		val prefs = WallpaperPrefs.getInstance(this)
		// The interval is read from ads_limit_time and defaults to 120000 ms.
		interstitialAds.interval = prefs.prefs.getLong("ads_limit_time", 120000L)
		// lastShowTime starts at the current time unless show_ads_first is true, in which case it
		// starts at 0.
		interstitialAds.lastShowTime = if (!prefs.prefs.getBoolean("show_ads_first", false)) System.currentTimeMillis() else 0L
		InterstitialAds.getInstance().isResume = true
	}

	override fun onDestroy() {
		super.onDestroy()
		// Paired with the isResume = true at the end of onCreate.
		InterstitialAds.getInstance().isResume = false
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Read back in onCreate to restore the selected tab after recreation.
		outState.putInt("key_bottom_navigation_index", binding.bottomNavigationBar.selectedIndex)
	}

}
