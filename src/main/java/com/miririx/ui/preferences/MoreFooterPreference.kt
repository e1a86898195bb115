package com.miririx.ui.preferences

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.miririx.ui.R
import app.core.getYear
import java.util.Date

class MoreFooterPreference : Preference {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.preferenceStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        layoutResource = R.layout.item_more_footer
        isSelectable = false
    }

    fun getVersionCode(): String {
        return try {
            // From API 28 the long version code is read; older releases only have the int
            // versionCode. A failed package lookup returns an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
            else
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    fun getVersionName(): String {
        return try {
            // A null versionName yields "0", while a failed lookup yields an empty string, so the
            // two cases display differently.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }


    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // Both ids must resolve to TextViews in the footer layout for these casts to succeed.
        super.onBindViewHolder(holder)
        (holder.findViewById(R.id.tv_version) as TextView).text =
            context.getString(R.string.common_version, getVersionName(), getVersionCode())
        (holder.findViewById(R.id.tv_copyright) as TextView).text =
            context.getString(
                R.string.common_copyright,
                getYear(Date())
            )
    }


}
