package db

import ma.a_2

class ComputedColumn(val source: a_2, withLabel: String, distinct: Boolean, name: String, indexed: Boolean) : Column(name, indexed) {
    override fun getValue(): Long {
        // The source is called for its side effect; the value is always -1.
        source.e()
        return -1L
    }
}
