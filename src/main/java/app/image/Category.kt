/*
 * Holds one category row and passes it between screens as a Parcelable. writeToParcel and CREATOR
 * have to use the same field order, and isActive is sent as the int 1 or 0. thumbnail is built
 * from the base URL each time it is read.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.selsarex.app.wallpaper.api.NativeObject

/** A row of the Category table. */
data class Category(
    val id: String,
    val orderIndex: Int,
    val name: String,
    val coverImage: String,
    val number: Int,
    val isActive: Boolean
) : Parcelable {

    /** Where the server serves the cover image. */
    val thumbnail: String
        get() = NativeObject.baseUrl() + coverImage

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(orderIndex)
        parcel.writeString(name)
        parcel.writeString(coverImage)
        parcel.writeInt(number)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Rows count as the same item when their ids match, and they are redrawn when any field
     * differs under data class equality.
     */
    class DiffCallback : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            // Reads the fields in the order writeToParcel writes them. A null name, id or cover
            // throws at !!.
            override fun createFromParcel(parcel: Parcel): Category = Category(
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
