/*
 * A span that extends UnderlineSpan but turns the underline off when text is drawn. It writes
 * nothing to a Parcel, and CREATOR rebuilds it through the Parcel constructor, which throws on a
 * null Parcel.
 */
package com.miririx.ui.spans

import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.UnderlineSpan
import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class TextSpan : UnderlineSpan {

    @Keep
    constructor() : super()

    @Keep
    constructor(src: Parcel?) : super(src!!)

    override fun updateDrawState(tp: TextPaint) {
        // Only the underline flag changes; colour and other paint settings stay as they are.
        tp.isUnderlineText = false
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TextSpan> = object : Parcelable.Creator<TextSpan> {

            override fun createFromParcel(source: Parcel): TextSpan {
                return TextSpan(source)
            }

            override fun newArray(size: Int): Array<TextSpan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
