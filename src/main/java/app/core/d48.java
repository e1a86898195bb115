/*
 * Immutable pair of a float capture frame rate and an int temporal layer count, which Android can
 * write to a Parcel and rebuild from one. Equality and hashing use both fields. The Parcel
 * constructor must read the fields in the order writeToParcel writes them: the float first, then
 * the int.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class d48 implements sf5.b {

  public static final Parcelable.Creator<d48> CREATOR =
      new Parcelable.Creator<d48>() {
        @Override
        public d48 createFromParcel(Parcel in) {
          return new d48(in);
        }

        @Override
        public d48[] newArray(int size) {
          return new d48[size];
        }
      };

  /** The capture frame rate in frames per second. */
  public final float captureFrameRate;

  public final int svcTemporalLayerCount;

  public d48(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  private d48(Parcel in) {
    captureFrameRate =
            in.readFloat();
    svcTemporalLayerCount = in.readInt();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || d48.class != other.getClass()) {
      return false;
    }
    d48 entry = (d48) other;
    // Floats are compared with ==, so two instances holding NaN are unequal, while 0.0f and -0.0f
    // compare equal.
    return captureFrameRate == entry.captureFrameRate
            && svcTemporalLayerCount == entry.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds in each field with multiplier 31, so the order of the fields affects
    // the hash.
    int result = 17;
    result = 31 * result + d23.a(captureFrameRate);
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount="
            + svcTemporalLayerCount;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(captureFrameRate);
    dest.writeInt(svcTemporalLayerCount);
  }
}
