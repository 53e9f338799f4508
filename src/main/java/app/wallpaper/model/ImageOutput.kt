/*
 * Preview result; imageId is null when the result Intent has no extras.
 */
package app.wallpaper.model

data class ImageOutput(val imageId: String?)
