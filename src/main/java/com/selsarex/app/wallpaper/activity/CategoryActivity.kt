/*
 * Shows one category's wallpapers: it reads a Category parcel from the launching intent and closes
 * at once if it is absent. Otherwise it hosts a CategoryFragment for that category's id under a
 * toolbar titled with the category name.
 */
package com.selsarex.app.wallpaper.activity

import android.os.Bundle
import app.image.Category
import app.ui.CategoryFragment
import com.selsarex.app.wallpaper.myheroacademia.R
import databinding.CategoryBinding
import preview.InterstitialAdActivity
import preview.CategoryClickListener

@Suppress("DEPRECATION")
class CategoryActivity : InterstitialAdActivity() {

	private val binding by lazy {
		CategoryBinding.inflate(layoutInflater)
	}

	override fun onBackPressed() {
		super.onBackPressed()
		overridePendingTransition(R.anim.alpha_in, R.anim.slide_out_down)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A missing extra finishes the activity before any layout is set, so nothing below runs.
		val category = intent.getParcelableExtra<Category>("key_category")
		if (category == null) {
			finish()
			return
		}

		// setup layout
		setContentView(binding.root)

		// create fragment
		if (savedInstanceState == null) {
			// This runs only on a first start, because after recreation the fragment manager
			// restores the fragment itself; the tag ends in the category id.
			val categoryId = category.id
			supportFragmentManager.beginTransaction().replace(
				R.id.fragment_container,
				CategoryFragment.newInstance(categoryId),
				CategoryFragment::class.java.simpleName + "_" + categoryId
			).commit()
		}

		// setup action bar
		setSupportActionBar(binding.toolbar)
		title = category.name

		binding.toolbar.setNavigationOnClickListener(CategoryClickListener(this))
	}

	override fun onDestroy() {
		super.onDestroy()

	}

}
