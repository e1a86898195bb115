/*
 * Holds a category's id, display name and optional resource id, and passes it between Android
 * components as a Parcelable. fromName translates a category name from one locale to another by
 * matching on id across two loaded lists. writeToParcel and createFromParcel share a fixed field
 * order (id, name, presence flag, then resId), so the two must change together.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.miririx.common.CommonShutterstockApplication
import app.core.CategoryLoader
import app.core.ContextLocale
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Locale

data class Category (var id: String? = null, var name: String? = null, var resId: Int? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()

        /**
         * Looks up the category called [name] in the [inLocale] list and returns the category
         * with the same id from the [outLocale] list, or null if there is none.
         */
        @JvmStatic
        fun fromName(mediaType: MediaTypeEnum, name: String?, inLocale: Locale = ContextLocale.getLocale(CommonShutterstockApplication.getInstance()), outLocale: Locale = ContextLocale.getLocale(CommonShutterstockApplication.getInstance())): Category? {
            // The name match is exact, case-sensitive equality, and only the first match is used;
            // when both locales are equal, the same list is loaded twice.
            val category = CategoryLoader.loadCategories(CommonShutterstockApplication.getInstance(), mediaType, inLocale).firstOrNull { it.name == name }
            return CategoryLoader.loadCategories(CommonShutterstockApplication.getInstance(), mediaType, outLocale).firstOrNull { it.id == category?.id }
        }
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                })
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // A presence flag precedes the optional resId value
        val resId = resId
        // For example, resId 5 is written as 1 then 5, while null is written as a single 0.
        if (resId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
