/*
 * Holds one image record that Gson reads from snake_case JSON keys; videoName is the only field
 * typed as nullable.
 */
package app.wallpaper.model

import com.google.gson.annotations.SerializedName as b_2

data class ImageResponse(
    @field:b_2("name") val name: String,
    @field:b_2("video_name") val videoName: String?,
    @field:b_2("category_name") val categoryName: String,
    @field:b_2("path") val path: String,
    @field:b_2("duration") val duration: Long,
    @field:b_2("date_created") val dateCreated: Long,
    @field:b_2("is_active") val isActive: Boolean
)
