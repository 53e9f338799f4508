package preview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.image.ImageEntity
import app.wallpaper.model.State
import com.selsarex.app.wallpaper.myheroacademia.R
import databinding.PreviewBinding
import viewmodel.PreviewViewModel
import viewmodel.ViewModelFactory

/**
 * The full-screen preview of one image (extra key_image): its layout, its view model, the favourite button, the
 * controls and the states that the view model reports.
 */
abstract class BasePreviewActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated on first use in onCreate, once layoutInflater is ready.
     */
    val binding: PreviewBinding by lazy { PreviewBinding.inflate(layoutInflater) }

    /**
     * The activity needs this extra: without it, the first use throws.
     */
    val image: ImageEntity by lazy { intent.getParcelableExtra<ImageEntity>("key_image")!! }

    val viewModel: PreviewViewModel by lazy {
        // The factory gives the image to the view model. The provider keeps one view model per
        // activity across configuration changes.
        ViewModelProvider(this, ViewModelFactory(application, image))[PreviewViewModel::class.java]
    }

    /** The storage permission's answer: e3.CallbackDispatcher (type 17) clicks the action button again when it is granted. */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), e3.CallbackDispatcher(this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun setControlsVisibility(visibility: Int) {
        binding.controls.visibility = visibility
    }

    fun toggleSystemUi() =
        setControlsVisibility(if (binding.controls.visibility == View.VISIBLE) View.GONE else View.VISIBLE)

    fun setFavorite(favorite: Boolean) {
        binding.btnFavorite.isSelected = favorite
    }

    fun updateImage(image: ImageEntity?) {
        // A null image leaves the favourite button as it was.
        if (image != null) setFavorite(image.isFavourite)
    }

    /**
     * Before Android 10 the gallery copy needs the storage permission: true while it is being asked for (the
     * action runs again on the answer), false when the action may go ahead.
     */
    fun checkStoragePermission(): Boolean {
        // From Android 10 the copy goes ahead without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) return false
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return true
    }

    /**
     * Download states 192 (with key_download_percent) / 200 / 300, gallery copy 1 / 2, set wallpaper 20 / 22 / 21:
     * the progress bar shows while work runs, and each end is reported.
     */
    open fun updateState(state: State) {
        binding.progressBar.visibility = if (state.id == 192 || state.id == 20) View.VISIBLE else View.GONE
        // Zero when the state carries no percent.
        binding.progressBar.progress = state.bundle.getInt("key_download_percent", 0)
        val message = when (state.id) {
            // A finished gallery copy shows where the file was stored.
            1 -> state.bundle.getString("key_wallpaper_storage_path")
            2, 21, 300 -> getString(R.string.failed)
            22 -> getString(R.string.wallpaper_set)
            else -> null
        }
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
