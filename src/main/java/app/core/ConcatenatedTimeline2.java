/*
 * Joins several child timeline holders into one by storing each child's timeline and uid, plus the
 * running totals of t() and m() over the children before it. A uid is mapped to its child index
 * through the hash map, and a global index is mapped to a child by binary search over the start
 * arrays. The shuffle order goes to the superclass.
 */
package app.core;

import com.google.android.exoplayer2.d0;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ConcatenatedTimeline2 extends com.google.android.exoplayer2.a {

  public final int[] firstPeriodIndices;
  public final int[] firstWindowIndices;
  public final HashMap<Object, Integer> childIndexByUid;
  public final int periodCount;
  public final d0[] timelines;
  public final Object[] uids;
  public final int windowCount;

  public ConcatenatedTimeline2(Collection<? extends TimelineHolder> timelines, IntPermutation shuffleOrder) {
    super(false, shuffleOrder);
    int windowCount = 0;
    int periodCount = 0;
    int childCount = timelines.size();
    this.firstPeriodIndices = new int[childCount];
    this.firstWindowIndices = new int[childCount];
    this.timelines = new d0[childCount];
    this.uids = new Object[childCount];
    this.childIndexByUid = new HashMap<>();
    int index = 0;
    for (TimelineHolder timeline : timelines) {
      this.timelines[index] = timeline.getTimeline();
      // Children with t() values 2, 3 and 1 give firstPeriodIndices {0, 2, 5} and periodCount 6.
      firstPeriodIndices[index] = periodCount;
      firstWindowIndices[index] = windowCount;
      periodCount += this.timelines[index].t();
      windowCount += this.timelines[index].m();
      uids[index] = timeline.getUid();
      // The post-increment stores the current index and then advances it; a repeated uid keeps the
      // later index.
      childIndexByUid.put(uids[index], index++);
    }
    this.periodCount = periodCount;
    this.windowCount = windowCount;
  }

  @Override
  public int x(Object uid) {
    Integer index = childIndexByUid.get(uid);
    // An unknown uid yields -1.
    return index == null ? -1 : index;
  }

  @Override
  public int y(int windowIndex) {
    return ArrayUtil.binarySearch(firstWindowIndices, windowIndex + 1, false, false);
  }

  @Override
  public int z(int periodIndex) {
    return ArrayUtil.binarySearch(firstPeriodIndices, periodIndex + 1, false, false);
  }

  @Override
  public Object C(int childIndex) {
    return uids[childIndex];
  }

  @Override
  public int E(int childIndex) {
    return firstWindowIndices[childIndex];
  }

  @Override
  public int F(int childIndex) {
    return firstPeriodIndices[childIndex];
  }

  @Override
  public d0 I(int childIndex) {
    return timelines[childIndex];
  }

  @Override
  public int m() {
    return windowCount;
  }

  @Override
  public int t() {
    return periodCount;
  }


  public List getTimelines() {
    return Arrays.asList(timelines);
  }

}
