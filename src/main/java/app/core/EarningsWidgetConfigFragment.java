/*
 * Configuration screen for one earnings app widget, identified by the widget id in the fragment
 * arguments. onCreate sets defaults, then reads the id, then restores saved state, so saved values
 * override the defaults. onViewCreated binds a spinner for the view type and a seek bar for the
 * refresh rate, and their listeners write back into the fields. The done menu action saves both
 * settings for the widget, may lower the global refresh rate, and notifies the listener.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class EarningsWidgetConfigFragment extends BaseFragment {
  public static final NavigationTarget screenEvent =
    new NavigationTarget(ScreenType.EARNINGS_WIDGET_CONFIG);
  public int appWidgetId;
  public EarningsType viewType;
  /**
   * Refresh interval in minutes. The seek bar sets it to its snapped position times 15.
   */
  public int refreshRate;
  public OnConfigChangedListener listener;

  public EarningsWidgetConfigFragment() {
  }

  /**
   * The id goes into the arguments bundle so it survives fragment recreation; readAppWidgetId
   * reads it back in onCreate.
   */
  public static EarningsWidgetConfigFragment newInstance(int appWidgetId) {
    EarningsWidgetConfigFragment configFragment = new EarningsWidgetConfigFragment();
    Bundle args = new Bundle();
    args.putInt("appWidgetId", appWidgetId);
    configFragment.setArguments(args);
    return configFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Defaults must come first. restoreState only overwrites them when a saved bundle exists, so a
    // fresh start keeps TODAY and 60 minutes.
    this.setDefaults();
    this.readAppWidgetId(this.getArguments());
    this.restoreState(savedInstanceState);
    this.setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_earnings_widget_configuration, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the done action is handled here; every other item goes to the base class.
    if(item.getItemId() != MenuIds.action_done) {
      return super.onOptionsItemSelected(item);
    } else {
      this.applyWidgetConfig();
      return true;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_widget_earnings_configuration, container, false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // These keys must match the ones restoreState reads. The view type is stored by its id so
    // EarningsType.fromId can rebuild it.
    outState.putInt("earnings_widget_configuration_refresh_rate", this.refreshRate);
    outState.putInt("earnings_widget_configuration_widget_earnings_view_type",
      this.viewType.getId());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void setBackCallback(ActionBar actionBar) {
    super.setBackCallback(actionBar);
    actionBar.setTitle(StringResources2.widget_earnings_configuration_title);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Spinner aggregationSpinner = view.findViewById(MenuIds.sp_aggregation);
    final TextView refreshRateText = view.findViewById(MenuIds.tv_refresh_rate);
    final SeekBar refreshRateSeekBar = view.findViewById(MenuIds.sb_refresh_rate);
    ArrayAdapter spinnerAdapter = ArrayAdapter.createFromResource(this.getContext(),
      R.array.earnings_view_types, android.R.layout.simple_spinner_item);
    spinnerAdapter.setDropDownViewResource(R.layout.widget_spinner_dropdown_item);
    aggregationSpinner.setAdapter(spinnerAdapter);
    // The spinner position doubles as the view type id, both here and in onItemSelected. The
    // entries of earnings_view_types must therefore stay in id order.
    aggregationSpinner.setSelection(this.viewType.getId());
    aggregationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView parent, View view, int position, long id) {
        EarningsWidgetConfigFragment.this.viewType = EarningsType.fromId(position);
      }

      @Override
      public void onNothingSelected(AdapterView parent) {
      }
    });
    refreshRateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Raw positions snap to 1, 2, 4 or 8. The setProgress call re-enters this listener once.
        // On that second pass the snapped value maps to itself, and a SeekBar does not notify when
        // the progress is unchanged, so the recursion stops.
        int mappedProgress = EarningsWidgetConfigFragment.this.mapAggregation(progress);
        seekBar.setProgress(mappedProgress);
        // Each step is 15 minutes. For example, position 3 snaps to 4 and gives 60 minutes;
        // position 6 snaps to 8 and gives 120.
        int minutes = mappedProgress * 15;
        String refreshRateString = LocaleSettings.formatDuration(minutes);
        refreshRateText.setText(refreshRateString);
        EarningsWidgetConfigFragment.this.refreshRate = minutes;
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
    // Turns minutes back into a position: the default 60 gives 4. If that differs from the bar's
    // current position, the listener runs and fills in the refresh rate text.
    refreshRateSeekBar.setProgress(this.refreshRate / 15);
  }

  @Override
  public BaseUserViewModel createViewModel() {
    return new BasicUserViewModel();
  }

  @Override
  public NavigationTarget getScreenInfo() {
    return screenEvent;
  }

  public final void restoreState(Bundle savedInstanceState) {
    if(savedInstanceState == null) {
      return;
    }
    this.viewType = EarningsType.fromId(savedInstanceState
      .getInt("earnings_widget_configuration_widget_earnings_view_type"));
    this.refreshRate = savedInstanceState.getInt("earnings_widget_configuration_refresh_rate");
  }

  public final void readAppWidgetId(Bundle args) {
    if(args == null) {
      return;
    }
    this.appWidgetId = args.getInt("appWidgetId", 0);
  }

  // Snaps the seek bar position to one of the allowed steps (1, 2, 4 or 8 quarter hours).
  public final int mapAggregation(int progress) {
    // Positions 0 and 1 give 1, 2 gives 2, 3 and 4 give 4, and 5 through 8 give 8. Any other
    // value, including negatives or positions above 8, hits the default and gives 4.
    switch(progress) {
    case 0:
    case 1:
      return 1;
    case 2:
      return 2;
    case 3:
    case 4:
    default:
      return 4;
    case 5:
    case 6:
    case 7:
    case 8:
      return 8;
    }
  }

  public final void setDefaults() {
    this.viewType = EarningsType.TODAY;
    // 60 minutes, which corresponds to seek bar position 4.
    this.refreshRate = 1 * 60;
  }

  public void applyWidgetConfig() {
    // Without an attached activity there is no context for the preferences, so nothing is saved.
    FragmentActivity activity = this.getActivity();
    if(activity == null) {
      return;
    }
    WidgetPrefs.saveViewType(activity, this.appWidgetId, this.viewType);
    WidgetPrefs.saveRefreshRate(activity, this.appWidgetId, this.refreshRate);

    // The global rate is overwritten only when this widget's rate is smaller. For example, 60
    // against a stored 120 sets the global rate to 60, while 120 against 120 leaves it unchanged.
    int userPreferenceRefreshRate = WidgetPrefs.getGlobalRefreshRate(activity, 120);
    if(this.refreshRate < userPreferenceRefreshRate) {
      WidgetPrefs.setGlobalRefreshRate(activity, this.refreshRate);
    }

    // The listener is optional; the settings are saved whether or not one was set.
    if(this.listener != null) {
      this.listener.onConfigChanged(this.appWidgetId);
    }
  }

  public void setListener(OnConfigChangedListener listener) {
    this.listener = listener;
  }

  /**
   * Called after a widget's settings have been saved, with that widget's id.
   */
  public interface OnConfigChangedListener {
    void onConfigChanged(int appWidgetId);
  }
}
