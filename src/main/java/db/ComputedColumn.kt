/*
 * Column whose getValue calls the source function, discards its result and returns -1.
 */
package db

class ComputedColumn(val source: () -> Any?, withLabel: String, distinct: Boolean, name: String, indexed: Boolean) : Column(name, indexed) {
    override fun getValue(): Long {
        source()
        return -1L
    }
}
