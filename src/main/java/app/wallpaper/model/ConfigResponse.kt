/*
 * Holds the remote settings that Gson reads from JSON, with each field taking the snake_case key
 * named in its annotation.
 */
package app.wallpaper.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson fills imageContentVersion from a JSON object of string keys to integer versions, and
 * adPriority from a JSON array of strings.
 */
data class ConfigResponse(
    @field:b_2("image_version") val imageVersion: Int,
    @field:b_2("category_version") val categoryVersion: Int,
    @field:b_2("image_content_version") val imageContentVersion: HashMap<String, Int>,
    @field:b_2("image_time") val imageTime: Long,
    @field:b_2("show_ads_first") val showAdsFirst: Boolean,
    @field:b_2("ads_platform") val adsPlatform: String,
    @field:b_2("limit_time") val limitTime: Long,
    @field:b_2("show_vote_dialog") val isShowVoteDialog: Boolean,
    @field:b_2("realtime_updated_image") val isRealtimeUpdatedImage: Boolean,
    @field:b_2("ad_priority") val adPriority: List<String>
)
