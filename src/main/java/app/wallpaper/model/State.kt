/*
 * Pairs an integer id with a Bundle, which defaults to a new empty one.
 */
package app.wallpaper.model

import android.os.Bundle

data class State(val id: Int, val bundle: Bundle = Bundle())
