/*
 * A text view base class that hands all three constructor arguments straight to AppCompatTextView.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class BaseTextView(context: Context, attrs: AttributeSet?, defStyle: Int) : AppCompatTextView(context, attrs, defStyle)
