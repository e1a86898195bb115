/*
 * Shows rejection reasons in a RecyclerView, with ListAdapter diffing each submitted list off the
 * main thread. Items are typed Any, but binding and both diff checks cast each item to the ui
 * RejectionReason, so every submitted item must be one.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miririx.ui.models.RejectionReason

/** The rejection reasons of a media item: title and description of each. */
class RejectionReasonsAdapter : ListAdapter<Any, RejectionReasonsAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in item_rejection_reason. A missing one throws a
         * NullPointerException when the holder is built.
         */
        val title: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        val description: TextView = view.findViewById<TextView>(R.id.tv_description)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rejection_reason, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reason = getItem(position) as RejectionReason
        holder.title.text = reason.title
        holder.description.text = reason.description
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows are matched by id, so a reason whose text changes keeps its row and is rebound.
         */
        override fun areItemsTheSame(old: Any, new: Any) = (old as RejectionReason).id == (new as RejectionReason).id
        /**
         * Contents are compared with equals on the two items. The lint warning about equals on Any
         * is silenced.
         */
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: Any, new: Any) = old == new
    }
}
