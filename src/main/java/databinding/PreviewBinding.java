/*
 * Holds the preview screen's views: a zoomable image view and a player view for content, and a
 * loading layout with its progress bar. It also holds a controls row of back, favourite, action,
 * share and set-wallpaper buttons. BasePreviewActivity inflates it lazily and sets the root as its
 * content view. It then shows or hides the controls row and progress bar, and marks the favourite
 * button, through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;

import com.selsarex.app.wallpaper.myheroacademia.R;

/** The views of layout/activity_preview.xml that the code uses. */
public final class PreviewBinding {
  public final FrameLayout root;
  public final SubsamplingScaleImageView imageView;
  public final StyledPlayerView playerView;
  public final LinearLayout loadingLayout;
  public final ProgressBar progressBar;
  public final LinearLayout controls;
  public final MaterialButton btnBack;
  public final MaterialButton btnFavorite;
  public final MaterialButton actionButton;
  public final MaterialButton btnShare;
  public final MaterialButton btnSetWallpaper;

  public PreviewBinding(FrameLayout root, SubsamplingScaleImageView imageView, StyledPlayerView playerView, LinearLayout loadingLayout, ProgressBar progressBar, LinearLayout controls, MaterialButton btnBack, MaterialButton btnFavorite, MaterialButton actionButton, MaterialButton btnShare, MaterialButton btnSetWallpaper) {
    this.root = root;
    this.imageView = imageView;
    this.playerView = playerView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.controls = controls;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.actionButton = actionButton;
    this.btnShare = btnShare;
    this.btnSetWallpaper = btnSetWallpaper;
  }

  /**
   * A FrameLayout root is required, and the other ten views are found by id beneath it. Any view
   * not found becomes a null field, which only surfaces when a caller uses it.
   */
  public static PreviewBinding bind(View view) {
    return new PreviewBinding((FrameLayout) view,
        (SubsamplingScaleImageView) view.findViewById(R.id.image_view),
        (StyledPlayerView) view.findViewById(R.id.player_view),
        (LinearLayout) view.findViewById(R.id.loading_layout),
        (ProgressBar) view.findViewById(R.id.progress_bar),
        (LinearLayout) view.findViewById(R.id.controls),
        (MaterialButton) view.findViewById(R.id.btn_back),
        (MaterialButton) view.findViewById(R.id.btn_favorite),
        (MaterialButton) view.findViewById(R.id.action_button),
        (MaterialButton) view.findViewById(R.id.btn_share),
        (MaterialButton) view.findViewById(R.id.btn_set_wallpaper));
  }

  /**
   * BasePreviewActivity's lazy binding uses this overload: with no parent, the root keeps no
   * container layout params before it is handed to setContentView.
   */
  public static PreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; addView below does that only on request.
    View view = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
