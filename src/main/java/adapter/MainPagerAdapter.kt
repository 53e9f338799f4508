package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsarex.app.wallpaper.myheroacademia.R
import app.ui.CategoryFragment
import app.ui.DownloadedPageFragment
import app.ui.FavoritePageFragment
import app.ui.SettingsFragment

/**
 * The pages are built once in init, so their number and order are fixed.
 */
class MainPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    val fragments: ArrayList<Fragment>

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int {
        return fragments.size
    }

    init {
        // Tab labels; built here but not used by the adapter
        val labels = ArrayList<Int>()
        labels.add(R.string.home)
        labels.add(R.string.favorites)
        labels.add(R.string.downloaded)
        labels.add(R.string.settings)

        fragments = ArrayList<Fragment>()
        // Page order is home, favorites, downloaded, settings; the home page is the category page
        // with an empty argument.
        fragments.add(CategoryFragment.newInstance(""))
        fragments.add(FavoritePageFragment())
        fragments.add(DownloadedPageFragment())
        fragments.add(SettingsFragment())
    }
}
