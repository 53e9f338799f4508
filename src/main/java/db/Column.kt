/*
 * Base for named table columns; subclasses define what getValue returns.
 */
package db

abstract class Column(val name: String, val indexed: Boolean) {
    var owner: Table? = null
    var sortOrder = -1L

    override fun toString(): String {
        return name
    }

    abstract fun getValue(): Long
}
