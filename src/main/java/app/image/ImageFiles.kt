package app.image

/** The image lists that ship in the assets, each with the content version it holds. */
internal object ImageFiles {
    /**
     * linkedMapOf keeps insertion order whenever the keys are walked.
     */
    val indexes: Map<String, Int> = linkedMapOf("images" to 1)
}
