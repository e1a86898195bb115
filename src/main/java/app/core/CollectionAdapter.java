/*
 * Shows a list of Collection items in a RecyclerView. Each row gets a holder built from an
 * inflated item layout, and the holder is given that row's item. Lists submitted through the
 * ListAdapter base are diffed with DIFF_CALLBACK: rows are matched by id, and a matched row is
 * rebound only when its cover item, id, name or total item count changed. The click listener is
 * handed to each holder when the holder is created, so call setListener before holders are
 * created.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.miririx.ui.models.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CollectionAdapter extends androidx.recyclerview.widget.ListAdapter<Collection, CollectionViewHolder> {
   public CollectionViewHolder.OnCollectionClickListener viewHolderListener;
   /**
    * Built once in the static block below and shared by every adapter instance.
    */
   public static final DiffUtil.ItemCallback<Collection> DIFF_CALLBACK;
   public static final int COLUMN_COUNT = 8;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * ListAdapter diffs each submitted list on this callback, off the list the adapter currently
    * shows.
    */
   public CollectionAdapter() {
      super(DIFF_CALLBACK);
   }

   /**
    * A null item at the position makes the not-null check throw before bind runs.
    */
   public void bindItem(CollectionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Collection item = (Collection)this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      holder.bind(item);
   }

   @Override
   public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because the RecyclerView attaches the row view itself; parent only
      // supplies layout params.
      CollectionItemBinding binding = CollectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // Holders keep the listener they received here, so a later setListener call does not reach
      // holders that already exist.
      return new CollectionViewHolder(binding, this.viewHolderListener);
   }

   public final void setListener(CollectionViewHolder.OnCollectionClickListener listener) {
      this.viewHolderListener = listener;
   }

   @Override
   public void onBindViewHolder(CollectionViewHolder holder, int position) {
      // All binding logic lives in bindItem.
      this.bindItem((CollectionViewHolder)holder, position);
   }

   static {
      DIFF_CALLBACK = (new DiffUtil.ItemCallback<Collection>() {
         // Same displayed contents.
         @Override
         public boolean areContentsTheSame(Collection oldItem, Collection newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Example: same cover, id and name but a total count of 3 versus 4 gives false, so
            // that row is rebound.
            return Intrinsics.areEqual(oldItem.getCoverItem(), newItem.getCoverItem())
                    && Intrinsics.areEqual(oldItem.getId(), newItem.getId())
                    && Intrinsics.areEqual(oldItem.getName(), newItem.getName())
                    && oldItem.getTotalItemCount() == newItem.getTotalItemCount();
         }

         // Same collection by id.
         @Override
         public boolean areItemsTheSame(Collection oldItem, Collection newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equal ids mean the same collection even when its name or count changed;
            // areContentsTheSame then decides whether the row is rebound.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
         }
      });
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

}
