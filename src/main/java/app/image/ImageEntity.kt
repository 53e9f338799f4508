/*
 * Holds one image or video row and passes it between screens as a Parcelable. Its server URLs are
 * built from the base URL each time they are read. The thirteen fields are written and read in
 * declaration order, with booleans as the ints 1 or 0 and with videoName and mediaUri as nullable
 * strings. An item counts as a video only when videoName is non-empty, so null and the column
 * default '' both mean a still image.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.selsarex.app.wallpaper.api.NativeObject

/** A row of the Image table; ImageDao reads and writes the columns in this order. */
data class ImageEntity(
    val ind: Int = 0,
    val id: String,
    val categoryId: String,
    val path: String,
    val videoName: String?,
    val duration: Long,
    val isActive: Boolean,
    val isFavourite: Boolean,
    val favouriteTime: Long,
    val isDownloaded: Boolean,
    val downloadedTime: Long,
    val mediaUri: String?,
    val dateAdded: Long
) : Parcelable {
    /** Where the server serves the image. */
    val url: String
        get() = NativeObject.baseUrl() + path

    val isVideo: Boolean
        get() = !videoName.isNullOrEmpty()

    /** Where the server serves the video of a video item. */
    val videoUrl: String
        get() = NativeObject.baseUrl() + "videos/" + videoName + ".mp4"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ind)
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(path)
        parcel.writeString(videoName)
        parcel.writeLong(duration)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeLong(favouriteTime)
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeLong(downloadedTime)
        parcel.writeString(mediaUri)
        parcel.writeLong(dateAdded)
    }

    override fun describeContents(): Int = 0

    /**
     * Rows count as the same item when their ids match. Their contents are equal only when every
     * field matches, so a change to the favourite or download state redraws the card.
     */
    class DiffCallback : DiffUtil.ItemCallback<ImageEntity>() {
        override fun areItemsTheSame(oldItem: ImageEntity, newItem: ImageEntity): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ImageEntity, newItem: ImageEntity): Boolean = oldItem == newItem
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageEntity> {
            // Reads the fields in the same order as writeToParcel. A null id, categoryId or path
            // in the parcel throws at !!.
            override fun createFromParcel(parcel: Parcel): ImageEntity = ImageEntity(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString(), parcel.readLong(), parcel.readInt() == 1, parcel.readInt() == 1,
                parcel.readLong(), parcel.readInt() == 1, parcel.readLong(), parcel.readString(), parcel.readLong()
            )

            override fun newArray(size: Int): Array<ImageEntity?> = arrayOfNulls(size)
        }
    }
}
