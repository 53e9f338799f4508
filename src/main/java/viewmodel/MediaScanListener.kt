package viewmodel

import android.media.MediaScannerConnection
import android.net.Uri

/** Stores the content URI that the media scan gives a copied file, as the MediaStore copy stores its own. */
class MediaScanListener(private val viewModel: PreviewViewModel) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String, uri: Uri?) {
        // A null uri means the scan failed. The stored uri then stays as it was.
        if (uri != null) viewModel.repository.updateUri(viewModel.image.id, uri.toString())
    }
}
