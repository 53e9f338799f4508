/*
 * Downloads the preview's video by passing its videoUrl to downloadWallpaper.
 */
package viewmodel

internal suspend fun PreviewViewModel.downloadVideoWallpaper() {
    val imageName = image.videoUrl
    downloadWallpaper(imageName, true)
}
