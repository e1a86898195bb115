package app.core

/** A display's width and height in pixels. */
class DisplaySize(val width: Int, val height: Int)
