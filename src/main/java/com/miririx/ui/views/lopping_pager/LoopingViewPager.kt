/*
 * Extends ViewPager with looping pages and timed auto-advance. In infinite mode the adapter is
 * treated as having one padding page at each end. The pager starts on page 1, onPageSelected jumps
 * from a padding page to its real counterpart without animation, and toRealPosition maps pager
 * positions back to real indices for onIndicatorProgress. Auto-advance runs on a main-thread
 * Handler: while running is set, each scroll-state change reposts advance after interval
 * milliseconds, and start, pause and restart toggle that flag.
 */
package com.miririx.ui.views.lopping_pager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import app.core.LoopingPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.miririx.ui.R.styleable as R_styleable
import androidx.viewpager.widget.ViewPager as TouchForwarder

@SuppressLint("CustomViewStyleable")
class LoopingViewPager : TouchForwarder {
  var wrapContent = true
  // state params
  private var currentPosition = 0
  private var lastSelected = 0
  private var previousPosition = 0
  private var infinite = true
  private var interval = 5000
  private var running = false

  // developer control
  private var autoScroll = false

  var onIndicatorProgress: ((Int, Float) -> Unit)? = null

  private val handler = Handler(Looper.getMainLooper())
  private val autoScrollRunnable = Runnable { advance() }

  constructor(context: Context) : super(context) {
    setupListener()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    context.theme
      .obtainStyledAttributes(attrs, R_styleable.LoopingViewPager, 0, 0).apply {
        try {
          infinite = getBoolean(
            R_styleable.LoopingViewPager_isInfinite,
            false
          )
          autoScroll = getBoolean(
            R_styleable.LoopingViewPager_autoScroll,
            false
          )
          wrapContent = getBoolean(
            R_styleable.LoopingViewPager_wrap_content,
            true
          )
          interval = getInt(
            R_styleable.LoopingViewPager_scrollInterval,
            5000
          )
          // Auto-advance starts on its own only when the autoScroll attribute is set; the
          // one-argument constructor leaves running false.
          running = autoScroll
        } finally {
          recycle()
        }
      }
    setupListener()
  }

  private fun advance() {
    // This does not post the next run. Returning here still ends the cycle, because only
    // onPageScrollStateChanged posts again.
    if (adapter == null || !autoScroll) return
    if ((adapter?.count ?: 0) < 2) {
      return
    }
    if (infinite) {
      currentPosition++
    } else {
      if ((adapter?.count ?: -1) == currentPosition) {
        currentPosition = 0
      } else {
        currentPosition++
      }
    }
    // The animated scroll fires onPageScrollStateChanged, which posts the next advance.
    setCurrentItem(currentPosition, true)
  }

  /**
   * Example with count 5 (three real pages plus two padding): position 0 maps to 2, position 4
   * maps to 0, and positions 1 to 3 map to 0 to 2.
   */
  private fun toRealPosition(position: Int): Int {
    return if(isInfinite() && adapter != null) {
      when {
        position == 0 -> adapter!!.count - 3
        position > adapter!!.count - 2 -> 0
        else -> position - 1
      }
    } else {
      position
    }
  }

  private fun setupListener() {
    addOnPageChangeListener(object : TouchForwarder.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
        onIndicatorProgress?.let { it(toRealPosition(position), positionOffset) }
      }

      override fun onPageSelected(position: Int) {
        // Kept up to date in every mode, before the infinite-mode checks return early.
        previousPosition = lastSelected
        lastSelected = position
        if (!isInfinite()) {
          return
        }
        if (adapter == null) {
          return
        }
        val count = adapter?.count ?: 0
        if (count < 2) {
          return
        }
        // Jump from the padding pages at either end to their real counterparts so the loop looks seamless.
        val current = currentItem
        if (current == 0) {
          setCurrentItem(count - 2, false)
        } else if (current == (count - 1)) {
          setCurrentItem(1, false)
        }
      }

      override fun onPageScrollStateChanged(state: Int) {
        // Syncing here makes auto-advance continue from wherever a user swipe left the pager.
        currentPosition = currentItem
        if (!running) return

        // Removing any pending run first keeps only one advance queued.
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, interval.toLong())
      }
    })
    if (this.infinite) {
      setCurrentItem(1, false)
    }
  }

  fun isInfinite(): Boolean {
    return infinite
  }

  /**
   * With running cleared, later scroll-state changes stop reposting.
   */
  open fun pause() {
    running = false
    handler.removeCallbacks(autoScrollRunnable)
  }

  fun restart() {
    pause()
    start()
  }

  val indicatorCount: Int get() {
    val adapterCopy = adapter
    // LoopingPagerAdapter supplies realCount(). Any other adapter supplies count, and a missing
    // adapter gives 0.
    return if (adapterCopy is LoopingPagerAdapter<*>) {
      (adapterCopy as LoopingPagerAdapter<*>).realCount()
    } else adapterCopy?.count ?: 0
  }

  open fun start() {
    running = true
    handler.postDelayed(autoScrollRunnable, interval.toLong())
  }

  override fun setAdapter(adapter: PagerAdapter?) {
    super.setAdapter(adapter)

    // Moves to the first real page, past the leading padding page.
    if (infinite) {
      setCurrentItem(1, false)
    }
  }

  fun setAutoScroll(autoScroll: Boolean) {
    this.autoScroll = autoScroll
  }

  fun setInfinite(infinite: Boolean) {
    this.infinite = infinite
  }

  public fun setInterval(interval: Int) {
    this.interval = interval
    // restart sets running, so changing the interval also resumes auto-advance that was paused.
    restart()
  }
}
