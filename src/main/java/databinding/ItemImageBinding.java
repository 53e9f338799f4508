/*
 * Groups one grid item's views: the image card root, a checkbox image, a duration text inside its
 * own layout, the image itself and a Lottie animation view. It only stores what its constructor
 * receives; this class never looks views up itself.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.selsarex.app.wallpaper.views.ImageCardView;

/** The views of layout/item_image.xml, found by ImageAdapter. */
public final class ItemImageBinding {
  public final ImageCardView root;
  public final AppCompatImageView checkbox;
  public final MaterialTextView duration;
  public final LinearLayoutCompat durationLayout;
  public final AppCompatImageView image;
  public final LottieAnimationView lottieView;

  public ItemImageBinding(ImageCardView root, AppCompatImageView checkbox, MaterialTextView duration,
      LinearLayoutCompat durationLayout, AppCompatImageView image, LottieAnimationView lottieView) {
    this.root = root;
    this.checkbox = checkbox;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.image = image;
    this.lottieView = lottieView;
  }
}
