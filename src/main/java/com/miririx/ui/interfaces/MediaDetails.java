/*
 * Marks media details types as Parcelable without adding members.
 */
package com.miririx.ui.interfaces;

import android.os.Parcelable;

public interface MediaDetails extends Parcelable {}
