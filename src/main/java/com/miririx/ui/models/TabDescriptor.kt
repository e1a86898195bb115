/*
 * Describes one tab: its title, given either as literal text or as a resource id, plus the
 * fragment class to show and optional arguments for it.
 */
package com.miririx.ui.models

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Being private, this constructor is reached only through the two public ones, and each of those
 * sets exactly one of title and titleResId.
 */
open class TabDescriptor private constructor(
    var title: String?,
    var titleResId: Int?,
    var tabFragment: Class<out Fragment>,
    var tabFragmentArgs: Bundle?
) {

    @JvmOverloads
    constructor(titleResId: Int, tabFragment: Class<out Fragment>, tabFragmentArgs: Bundle? = null) :
            this(null, titleResId, tabFragment, tabFragmentArgs)

    @JvmOverloads
    constructor(title: String, tabFragment: Class<out Fragment>, tabFragmentArgs: Bundle? = null) :
            this(title, null, tabFragment, tabFragmentArgs)

}
