/*
 * Binds the settings layout to each new view and wires every row to a click handler. Auto
 * wallpaper, theme, pagination, about and privacy policy share SettingsClickListener, told apart
 * by the indices 0 to 4. Rating, sharing, feedback and more apps use shared listener instances.
 * The pagination switch starts from the stored preference read through ThemeViewModel.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selsarex.app.wallpaper.myheroacademia.R
import databinding.SettingsBinding
import viewmodel.ThemeViewModel

/**
 * Settings screen; the view binding is made from each new view, so it is valid only once the view
 * exists.
 */
class SettingsFragment : BaseLayoutFragment(R.layout.fragment_setting) {

    /**
     * Reading it before onViewCreated throws, because lateinit has no value yet.
     */
    lateinit var binding: SettingsBinding

    val viewModel by lazy { ViewModelProvider(this)[ThemeViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is rebuilt from each new view, so it never points at a destroyed view.
        binding = SettingsBinding.bind(view)
        // Clips the children to each layout's outline, so their corners follow its background
        // shape.
        binding.settingLayout.setClipToOutline(true)
        binding.generalLayout.setClipToOutline(true)
        binding.autoWallpaper.setOnClickListener(SettingsClickListener(this, 0))
        binding.theme.setOnClickListener(SettingsClickListener(this, 1))
        // The switch reflects the preference only when the view is created; clicks on the
        // pagination row go to SettingsClickListener index 2.
        binding.paginationSwitch.isChecked = viewModel.preferences.isPaginationEnabled()
        binding.pagination.setOnClickListener(SettingsClickListener(this, 2))
        binding.rate.setOnClickListener(RateAppClickListener.instance)
        binding.share.setOnClickListener(ShareAppClickListener.instance)
        // The feedback row and its divider are hidden together, so no stray divider is left.
        binding.feedback.apply {
            visibility = View.GONE
        }
        binding.feedbackDivider.apply {
            visibility = View.GONE
        }
        binding.feedback.setOnClickListener(FeedbackClickListener.instance)
        binding.about.setOnClickListener(SettingsClickListener(this, 3))
        binding.privacyPolicy.setOnClickListener(SettingsClickListener(this, 4))
        // The more-apps row uses a shared listener instance, like rate, share and feedback.
        binding.moreApp.setOnClickListener(MoreAppsClickListener.instance)
    }
}
