/*
 * Streams a list of Bundles across a Binder in chunks so that no single reply grows past
 * MAX_PARCEL_SIZE. The owning side answers transaction code 1 with as many bundles as fit,
 * starting at a requested index. fetchBundles on the other side repeats that transaction,
 * advancing the index, until a reply says nothing remains. Each reply holds pairs of status 1 and
 * a bundle, then closes with 2 (more remain) or 0 (done).
 */
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class BundleListBinder extends Binder {
  /**
   * Below API 30 this is 64 * 1024 = 65536 bytes.
   */
  public static final int MAX_PARCEL_SIZE =
          Build2.sdkInt >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 64 * 1024;

  public final ReadOnlyList<Bundle> bundles;

  public BundleListBinder(List<Bundle> bundles) {
    this.bundles = ReadOnlyList.copyOf(bundles);
  }

  public static ReadOnlyList<Bundle> fetchBundles(IBinder binder) {
    ReadOnlyList.Builder<Bundle> builder = ReadOnlyList.builder();

    // 1: a bundle follows, 2: more bundles remain, 0: all bundles sent
    int status = 1;
    // i counts the bundles received so far and becomes the start index of the next request; the
    // loop ends only when a reply closes with 0.
    for (int i = 0; status != 0; ) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInt(i); // index of the first bundle to fetch
        try {
          binder.transact(1, data, reply, 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }

        // A closing 2 leaves this loop with a nonzero status, so the outer loop asks again
        // starting from i.
        while ((status = reply.readInt()) == 1) {
          Bundle bundle = (Bundle) ValueChecks.checkNotNull(reply.readBundle());
          builder.add(bundle);
          i++;
        }
      } finally {
        reply.recycle();
        data.recycle();
      }
    }

    return builder.build();
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
          throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }

    // A null reply parcel is treated as unhandled.
    if (reply == null) {
      return false;
    }

    int bundleCount = bundles.size();
    int i = data.readInt();
    // The size is checked before each write, so a reply carries at least one bundle when any
    // remain, and it may overshoot: with a 65536-byte limit and three 40 KB bundles, the first
    // reply holds bundles 0 and 1 (about 80 KB) and then 2, and the next request starts at 2.
    while (i < bundleCount && reply.dataSize() < MAX_PARCEL_SIZE) {
      reply.writeInt(1);
      reply.writeBundle(bundles.get(i));
      i++;
    }
    reply.writeInt(i < bundleCount ? 2 : 0);

    return true;
  }
}
