/*
 * Exposes the base job's media item ids as getItems and its date label as getLabel; subclasses
 * supply reset and setUploadDate.
 */
package app.core;

import android.content.Context;

import java.util.Date;
import java.util.List;

public abstract class UploadJob extends BaseUploadJob {

  public UploadJob() {
    super();
  }

  public List getItems() { return getMediaItemIds(); }

  public String getLabel(Context context) { return getDateLabel(context); }

  public abstract void reset();

  public abstract void setUploadDate(Date date);
}
