/*
 * Holds one category record that Gson reads from JSON, with each field taking the snake_case key
 * named in its annotation.
 */
package app.wallpaper.model

import com.google.gson.annotations.SerializedName as b_2

data class CategoryResponse(
    @field:b_2("id") val id: String,
    @field:b_2("name") val name: String,
    @field:b_2("cover_image") val coverImage: String,
    @field:b_2("number") val number: Int,
    @field:b_2("is_active") val isActive: Boolean,
)
