/*
 * Holds a release's id, name, type, added date, visibility, assets and workflow and review status,
 * and carries them across a Parcel. Subclasses supply copy(). The copy constructor copies
 * references, so a copy shares its Date and ReleaseAssets objects with the original. equals and
 * hashCode cover all eight fields and require the same runtime class.
 */
package com.miririx.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.models.ReleaseAssets;
import com.miririx.ui.enums.ReleaseTypeEnum;
import com.miririx.ui.enums.ReviewStatusEnum;
import com.miririx.ui.enums.WorkflowStatusEnum;

import java.util.Date;
import java.util.Objects;

public abstract class Release implements Parcelable {
    private String id;
    private String name;
    private ReleaseTypeEnum type;
    private Date dateAdded;
    /**
     * New releases start visible.
     */
    private boolean shown = true;
    private ReleaseAssets assets;
    private WorkflowStatusEnum workflowStatus;
    private ReviewStatusEnum reviewStatus;

    public Release(ReleaseTypeEnum type) {
        this.type = type;
    }

    public Release(Release release) {
        id = release.id;
        name = release.name;
        type = release.type;
        dateAdded = release.dateAdded;
        shown = release.shown;
        assets = release.assets;
        workflowStatus = release.workflowStatus;
        reviewStatus = release.reviewStatus;
    }

    /**
     * The read order must stay the same as the write order in writeToParcel: id, name, type, date,
     * shown, assets, workflow status, review status.
     */
    public Release(Parcel source) {
        id = source.readString();
        name = source.readString();
        int typeIndex = source.readInt();
        // Enums travel as ordinals, with -1 for null. Reordering the constants of ReleaseTypeEnum,
        // WorkflowStatusEnum or ReviewStatusEnum therefore changes what a written parcel reads
        // back as. An ordinal past the end of the array throws ArrayIndexOutOfBoundsException.
        type = typeIndex == -1 ? null : ReleaseTypeEnum.values()[typeIndex];
        long added = source.readLong();
        // A null date is written as -1 and read back as null; any other date travels as epoch
        // milliseconds.
        dateAdded = added == -1 ? null : new Date(added);
        // shown travels as one byte, 1 for true and 0 for false.
        shown = source.readByte() != 0;
        // Passing the ReleaseAssets class loader lets the nested parcelable's class be found when
        // unparcelling.
        assets = source.readParcelable(ReleaseAssets.class.getClassLoader());
        int workflowIndex = source.readInt();
        workflowStatus = workflowIndex == -1 ? null : WorkflowStatusEnum.values()[workflowIndex];
        int reviewIndex = source.readInt();
        reviewStatus = reviewIndex == -1 ? null : ReviewStatusEnum.values()[reviewIndex];
    }

    public abstract Release copy();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeLong(dateAdded == null ? -1 : dateAdded.getTime());
        dest.writeByte(shown ? (byte) 1 : (byte) 0);
        dest.writeParcelable(assets, flags);
        dest.writeInt(workflowStatus == null ? -1 : workflowStatus.ordinal());
        dest.writeInt(reviewStatus == null ? -1 : reviewStatus.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ReleaseTypeEnum getType() { return type; }
    public void setType(ReleaseTypeEnum type) { this.type = type; }
    public Date getDateAdded() { return dateAdded; }
    public void setDateAdded(Date dateAdded) { this.dateAdded = dateAdded; }
    /**
     * isVisible and getVisible both read the same flag, shown.
     */
    public boolean isVisible() { return shown; }
    public boolean getVisible() { return shown; }
    public void setVisible(boolean shown) { this.shown = shown; }
    public ReleaseAssets getAssets() { return assets; }
    public void setAssets(ReleaseAssets assets) { this.assets = assets; }
    public WorkflowStatusEnum getWorkflowStatus() { return workflowStatus; }
    public void setWorkflowStatus(WorkflowStatusEnum workflowStatus) { this.workflowStatus = workflowStatus; }
    public ReviewStatusEnum getReviewStatus() { return reviewStatus; }
    public void setReviewStatus(ReviewStatusEnum reviewStatus) { this.reviewStatus = reviewStatus; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means releases of two different subclasses never compare equal,
        // and fields a subclass adds are not compared here.
        if (o == null || getClass() != o.getClass()) return false;
        Release other = (Release) o;
        return shown == other.shown && Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && type == other.type && Objects.equals(dateAdded, other.dateAdded) && Objects.equals(assets, other.assets)
                && workflowStatus == other.workflowStatus && reviewStatus == other.reviewStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, dateAdded, shown, assets, workflowStatus, reviewStatus);
    }
}
