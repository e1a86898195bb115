/*
 * RecyclerView adapter base that keeps a list of Identifiable items and can show one extra footer
 * row, of view type 2, after them. Subclasses create the item holders and may override the content
 * view type, and binding forwards each item to its holder. submitItems reconciles the current list
 * with a new one in place, issuing insert, remove, move and change notifications rather than a
 * full refresh. showFooter and hideFooter toggle the footer with a single insert or remove at
 * position items.size().
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingFooterAdapter extends RecyclerView.Adapter {
   public static final LoadingFooterAdapter.Companion Companion = new LoadingFooterAdapter.Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;
   /**
    * While this is true, adapter position items.size() is the footer. It changes only through
    * showFooter and hideFooter, which send the matching notification.
    */
   public boolean footerVisible;
   public final List items = new ArrayList();

   public abstract ItemViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

   public int getContentViewType(int position) {
      return 1;
   }

   /**
    * Returns null for any position without an item, including the footer position.
    */
   public final Identifiable getItem(int position) {
      return (Identifiable)CollectionsKt.getOrNull(this.items, position);
   }

   public final List getItems() {
      return this.items;
   }

   @Override
   public int getItemCount() {
      int count = this.items.size();
      return this.footerVisible ? count + 1 : count;
   }

   @Override
   public final int getItemViewType(int position) {
      // the footer occupies the slot right after the last item
      if (this.footerVisible && position == this.items.size()) {
         return 2;
      }
      return this.getContentViewType(position);
   }

   public final void hideFooter() {
      if (this.footerVisible) {
         this.footerVisible = false;
         this.notifyItemRemoved(this.items.size());
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The footer position is skipped because its holder has nothing to bind. With the footer
      // hidden, no valid position equals items.size().
      if (position != this.items.size()) {
         this.bindItem((ItemViewHolder)holder, (Identifiable)this.items.get(position));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
      RecyclerView.ViewHolder holder;
      // Type 2 always gets the loading footer layout. Every other type, including the default 1,
      // comes from the subclass.
      if (viewType == 2) {
         View footerView = inflater.inflate(R.layout.loading_footer, parent, false);
         Intrinsics.checkNotNullExpressionValue(footerView, "inflate(...)");
         holder = new LoadingFooterAdapter.LoadingFooterHolder(footerView);
      } else {
         holder = this.createItemViewHolder(inflater, parent, viewType);
      }

      return holder;
   }

   public void bindItem(ItemViewHolder holder, Identifiable item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      holder.bind(item);
   }

   public final void showFooter() {
      if (!this.footerVisible) {
         this.footerVisible = true;
         // Repeated calls while the footer is already shown do nothing, so no duplicate insert is
         // notified.
         this.notifyItemInserted(this.items.size());
      }

   }

   public final void submitItems(List newItems) {
      Intrinsics.checkNotNullParameter(newItems, "newItems");
      // An empty list clears everything with one range removal. For example, 5 current items give
      // notifyItemRangeRemoved(0, 5).
      if (newItems.isEmpty()) {
         int oldCount = this.items.size();
         this.items.clear();
         this.notifyItemRangeRemoved(0, oldCount);
         return;
      }

      // First phase, run only when the list shrinks: it removes up to the size difference, each
      // time taking the first current item not contained in newItems by equals. If fewer such
      // items exist, the remaining rounds find none and remove nothing.
      if (this.items.size() > newItems.size()) {
         int countToRemove = this.items.size() - newItems.size();

         for (int removed = 0; removed < countToRemove; ++removed) {
            // first current item that is no longer present in the new list
            Iterator iterator = this.items.iterator();
            int staleIndex = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  staleIndex = -1;
                  break;
               }

               if (!newItems.contains((Identifiable)iterator.next())) {
                  break;
               }

               ++staleIndex;
            }

            if (staleIndex != -1) {
               this.items.remove(staleIndex);
               this.notifyItemRemoved(staleIndex);
            }
         }
      }

      // If the list started empty or every current item was removed, the new items are appended
      // with one range insert.
      if (this.items.isEmpty()) {
         this.items.addAll(newItems);
         this.notifyItemRangeInserted(0, newItems.size());
         return;
      }

      // Second phase: walks newItems by position and compares item ids. Past the current end it
      // appends. When the ids match, it replaces the item only if equals differs. On an id
      // mismatch, it moves the item with the wanted id up from later in the list, or overwrites
      // the slot when no item has that id.
      Iterator newIterator = newItems.iterator();
      int position = 0;
      while (newIterator.hasNext()) {
         Identifiable newItem = (Identifiable)newIterator.next();
         Identifiable current = (Identifiable)CollectionsKt.getOrNull(this.items, position);
         if (current == null) {
            this.items.add(newItem);
            this.notifyItemInserted(this.items.size() - 1);
         } else if (current.getItemId() != newItem.getItemId()) {
            long targetId = newItem.getItemId();
            Iterator currentIterator = this.items.iterator();
            int existingIndex = 0;
            while (true) {
               if (!currentIterator.hasNext()) {
                  existingIndex = -1;
                  break;
               }

               if (((Identifiable)currentIterator.next()).getItemId() == targetId) {
                  break;
               }

               ++existingIndex;
            }

            // For example, current [A, B, C] and new [A, C, B]: at position 1, C is found at index
            // 2 and moved to 1, giving [A, C, B]. Position 2 then matches B.
            if (existingIndex != -1 && existingIndex != position) {
               Identifiable moved = (Identifiable)this.items.remove(existingIndex);
               this.items.add(position, moved);
               this.notifyItemMoved(existingIndex, position);
               // After the move, a change with the new item as payload is also sent when the moved
               // item differs from it by equals.
               if (!moved.equals(newItem)) {
                  this.items.set(position, newItem);
                  this.notifyItemChanged(position, newItem);
               }
            } else if (current.getItemId() == targetId) {
               if (!current.equals(newItem)) {
                  this.items.set(position, newItem);
                  this.notifyItemChanged(position, newItem);
               }
            } else {
               // Reached when the new id is absent from the current list, so the slot is
               // overwritten and notified without a payload.
               this.items.set(position, newItem);
               this.notifyItemChanged(position);
            }
         } else if (!current.equals(newItem)) {
            this.items.set(position, newItem);
            this.notifyItemChanged(position, newItem);
         }

         ++position;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Holder for the footer row. It carries no binding logic, in line with onBindViewHolder
    * skipping the footer position.
    */
   public static final class LoadingFooterHolder extends RecyclerView.ViewHolder {
      public LoadingFooterHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }
}
