package app.core;

import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * Subclasses supply the items, a label that depends on the context, and reset and date handling.
 */
public abstract class UploadJob extends BaseUploadJob {

  public UploadJob(MediaUploadRepository uploadManager) {
    super(uploadManager);
  }

  public abstract List getItems();

  public abstract String getLabel(Context context);

  public abstract void reset();

  public abstract void setUploadDate(Date date);
}
