package app.core

interface SelectionListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
