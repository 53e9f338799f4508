/*
 * Holds one process-wide flag telling the database workers a load is running.
 */
package app.image

internal object DatabaseState {
    var isInitializing = false
}
