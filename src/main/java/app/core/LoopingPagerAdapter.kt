/*
 * An abstract pager adapter that adds realCount for subclasses to implement.
 */
package app.core

import androidx.viewpager.widget.PagerAdapter

abstract class LoopingPagerAdapter<T> : PagerAdapter() {
    abstract fun realCount(): Int
}
