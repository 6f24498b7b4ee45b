/*
 * A plain data holder; isHeader starts false, and callers set it after construction.
 */
package com.brinovex.vieewapp

/**
 * One row of MenuAdapter: an icon resource (-1 for none) and a title. A header row shows only its
 * title.
 */
class SeasonItem(val icon: Int, val title: String) {
    var isHeader: Boolean = false
}
