/*
 * Binds the fragment_earnings_monthly layout and holds references to its state message view, list,
 * and header, footer, empty and loading views. Callers use inflate, which calls
 * BindingInit.getDefaultComponent and then passes a null component to inflateWithBinding. That
 * method delegates to BaseBinding.inflate and casts the result.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.contributor.R;
import com.miririx.ui.views.StateMessageView;

public abstract class EarningsMonthlyBinding extends BaseBinding {
   public final StateMessageView stateMessageView;
   public final RecyclerView recyclerView;
   public final View headerView;
   public final View footerView;
   public final View emptyView;
   public final View loadingView;

   public static EarningsMonthlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // This call is made only for its effect; its return value is dropped and null is passed on
      // below.
      BindingInit.getDefaultComponent();
      return inflateWithBinding(inflater, parent, attachToParent, (Object)null);
   }

   public static EarningsMonthlyBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast assumes BaseBinding.inflate returns this binding type for this layout.
      return (EarningsMonthlyBinding)BaseBinding.inflate(inflater, R.layout.fragment_earnings_monthly, root, attachToRoot, component);
   }

   public EarningsMonthlyBinding(Object bindingComponent, View root, int localFieldCount, StateMessageView stateMessageView, RecyclerView recyclerView, View headerView, View footerView, View emptyView, View loadingView) {
      // localFieldCount goes to BaseBinding unchanged.
      super(bindingComponent, root, localFieldCount);
      this.stateMessageView = stateMessageView;
      this.recyclerView = recyclerView;
      this.headerView = headerView;
      this.footerView = footerView;
      this.emptyView = emptyView;
      this.loadingView = loadingView;
   }
}
