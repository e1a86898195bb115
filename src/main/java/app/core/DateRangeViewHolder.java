/*
 * Binds an earnings row: a month label from the item's date range, the formatted earnings amount,
 * and a tinted icon with detail text. bind fills the date and earnings views, then calls
 * bindDetails, which subclasses may override.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.contributor.models.DateRange;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateRangeViewHolder extends RecyclerView.ViewHolder {
    public final EarningsItemBinding binding;

    public DateRangeViewHolder(EarningsItemBinding binding) {
        super(binding.p());
        this.binding = binding;
    }

    public final void bind(EarningsItem item) {
        Context context = this.binding.p().getContext();
        TextView dateView = this.binding.dateText;
        DateRangeFormatter formatter = DateRangeFormatter.INSTANCE;
        DateRange dateRange = item.getDateRange();
        Locale locale = ContextLocale.getCurrentAppLocale(context);
        TimeZone nycTimeZone = LocaleSettings.getNYCTimeZone();
        String date;
        if (dateRange == null) {
            date = null;
        } else {
            Date startDate = dateRange.getStartDate();
            // The current month is detected by exact millisecond equality with
            // LocaleSettings.getMonthStart for now in the same time zone; any other start date,
            // even later in the same month, gets the formatted label instead.
            if (startDate != null && startDate.getTime() == LocaleSettings.getMonthStart(new Date(), nycTimeZone).getTime()) {
                date = ViewHolderExtensions.getContext(this).getString(StringResources.common_relative_time_current_month);
            } else {
                // Uses the app locale but the same time zone as the comparison, so the month shown
                // matches the month tested. A null range or null start date leaves the view with
                // null text.
                DateFormat format = new SimpleDateFormat("MMM yyyy", locale);
                format.setTimeZone(nycTimeZone);
                date = startDate == null ? null : format.format(startDate);
            }
        }
        dateView.setText(date);
        this.binding.earningsText.setText(EarningsFormatter.INSTANCE.formatEarnings(context, item.getEarnings()));
        this.bindDetails(context, item);
    }

    public void bindDetails(Context context, EarningsItem item) {
        // Tints the icon drawable with the theme's primary text color on every bind.
        int textColor = AppContext.resolveColor(context, android.R.attr.textColorPrimary);
        DrawableTint.setTint(this.binding.icon.getDrawable(), textColor);
        this.binding.detailText.setText(EarningsFormatter.INSTANCE.formatDetail(context, item.getDetail()));
    }
}
