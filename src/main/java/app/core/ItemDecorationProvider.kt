package app.core

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

interface ItemDecorationProvider {
    fun createItemDecoration(layoutManager: LinearLayoutManager): RecyclerView.ItemDecoration =
        DividerItemDecoration((this as Fragment).requireContext(), layoutManager.orientation)
}
