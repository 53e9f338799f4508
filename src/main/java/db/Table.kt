package db

/** A table; its columns name it as their owner once it is set. */
class Table
