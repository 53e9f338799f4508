/*
 * Shows one image full screen in a zoomable view and lets the user favorite it, share it or set it
 * as wallpaper. onCreate may postpone the shared-element enter transition, wires the click
 * listeners, and starts a Glide bitmap load that skips the memory cache, caches source data on
 * disk and times out after 60 s, into FullImageCacheTarget. The static setImageToView puts a
 * bitmap into the view, and 300 ms later startEnterTransition resumes the transition through a
 * pre-draw listener. Choosing a wallpaper option sends the visible part of the image, in file
 * coordinates, and the view size to the view model.
 */
package com.selsarex.app.wallpaper.activity

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.ui.WallpaperOptionSheet
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.ImageSource
import com.selsarex.app.wallpaper.myheroacademia.R
import diagnostics.CallerStackHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import logging.ErrorLogger
import preview.BasePreviewActivity
import preview.FullImageCacheTarget
import preview.PostponedTransitionListener
import preview.PreviewClickListener
import alarm.observeLiveData
import wallpaper.WallpaperLog

@Suppress("DEPRECATION")
class PreviewActivity : BasePreviewActivity(), WallpaperOptionSheet.OptionListener {

	companion object {
		@JvmStatic
		fun setImageToView(activity: PreviewActivity, bitmap: Bitmap) {
			// check bitmap
			if (bitmap.width == 0 || bitmap.height == 0) {
				// A zero-sized bitmap or an unmeasured view is logged and returns early, so the
				// transition is not started from here in those cases.
				WallpaperLog.logError("setImageToView - " + "bitmap size = 0")
				return
			}

			// check view
			if (activity.binding.imageView.width == 0 || activity.binding.imageView.height == 0) {
				WallpaperLog.logError("setImageToView - " + "view size = 0")
				return
			}

			try {
				activity.binding.imageView.setImage(ImageSource.cachedBitmap(bitmap))
			} catch (e: Exception) {
				val className: String? = CallerStackHelper.getStackTrace()[2].className
				ErrorLogger.logException(
					"WALL_myheroacademia3#",
					if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1),
					"setImageToView",
					e
				)
			}
			// This is reached even when setImage threw, so a postponed transition is still
			// resumed.
			activity.binding.imageView.postDelayed({ startEnterTransition(activity) }, 300L)
		}

		@JvmStatic
		fun startEnterTransition(activity: PreviewActivity) {
			// The flag makes this run once, and the listener is added only when animation is
			// allowed, matching the postponement in onCreate.
			if (!activity.isTransitionStarted) {
				activity.isTransitionStarted = true
				// start transition
				if (activity.isAllowAnimation()) {
					activity.binding.root.viewTreeObserver.addOnPreDrawListener(
						PostponedTransitionListener(
							activity,
						)
					)
				}
			}
		}

	}

	private var isTransitionStarted = false

	private val allowAnimation by lazy {
		// Read once from the intent; it is false when the extra is missing.
		intent.getBooleanExtra("key_allow_animation", false)
	}

	fun isAllowAnimation(): Boolean {
		return allowAnimation
	}

	private val sharedElementCallback = SharedElementMapper()

	override fun onOptionSelected(which: Int) {
		val visibleFileRect = Rect()
		// Fills the rect with the region of the image currently on screen, in the image's own
		// pixel coordinates.
		binding.imageView.visibleFileRect(visibleFileRect)
		viewModel.setWallpaper(
			image.url,
			RectF(visibleFileRect),
			binding.imageView.width,
			binding.imageView.height,
			which
		)
	}

	/**
	 * Hides the controls on exit; the slide-down animation is used only when no shared-element
	 * transition applies.
	 */
	override fun onBackPressed() {
		super.onBackPressed()
		binding.controls.visibility = View.GONE
		setControlsVisibility(View.GONE)
		if (!isAllowAnimation()) {
			overridePendingTransition(R.anim.alpha_in, R.anim.slide_out_down)
		}
	}

	// region Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Postponed only on a first start with animation allowed; after recreation the transition
		// is not held back.
		if (savedInstanceState == null && isAllowAnimation()) {
			ActivityCompat.setEnterSharedElementCallback(this, sharedElementCallback)
			postponeEnterTransition()
		}

		// initial ui
		binding.loadingLayout.visibility = View.GONE
		binding.imageView.visibility = View.VISIBLE
		setControlsVisibility(View.GONE)

		// check favorite
		setFavorite(image.isFavourite)

		// set transition name
		binding.root.transitionName = "transition_name_" + image.id

		// Allows zooming up to 16 times the image's scale.
		binding.imageView.maxScale = 16f
		binding.imageView.setMinimumScaleType(2)
		binding.imageView.setOnClickListener(PreviewClickListener(this, 0))
		binding.btnBack.setOnClickListener(PreviewClickListener(this, 1))
		binding.btnFavorite.setOnClickListener(PreviewClickListener(this, 2))
		binding.actionButton.setOnClickListener(PreviewClickListener(this, 3))
		binding.btnSetWallpaper.setOnClickListener(PreviewClickListener(this, 4))
		binding.btnShare.setOnClickListener(PreviewClickListener(this, 5))

		// load full image
		Glide.with(this)
			.asBitmap()
			.load(image.url)
			.dontTransform()
			.dontAnimate()
			.skipMemoryCache(true)
			.priority(Priority.IMMEDIATE)
			.apply(
				RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
					.format(DecodeFormat.PREFER_RGB_565)
					.timeout(60000).skipMemoryCache(true)
			)
			.into(FullImageCacheTarget(this))

		// observe
		viewModel.favorite.observeLiveData(this) { updateImage(it) }
		// Both observers are bound to this activity's lifecycle; download state changes go to
		// updateState.
		viewModel.downloadState.observeLiveData(this) { updateState(it) }
	}

	override fun onDestroy() {
		super.onDestroy()
		// Releases the view's bitmap and tiles once the activity is gone.
		binding.imageView.recycle()
	}
}
