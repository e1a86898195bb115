/*
 * Lists the ethnicity values exchanged with an API. Each constant carries a numeric id and a
 * lowercase wire string. Gson's @SerializedName maps that same string to the constant when JSON is
 * read or written. getDisplayName returns the wire string, toString delegates to it, and getName
 * delegates to the DisplayNamed default implementation. The ids run from 0 to 14 in declaration
 * order, so each id equals the constant's ordinal.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiEthnicity implements DisplayNamed {
    @SerializedName("african")
    AFRICAN(0, "african"),

    @SerializedName("african_american")
    AFRICAN_AMERICAN(1, "african_american"),

    @SerializedName("black")
    BLACK(2, "black"),

    @SerializedName("brazilian")
    BRAZILIAN(3, "brazilian"),

    @SerializedName("chinese")
    CHINESE(4, "chinese"),

    @SerializedName("caucasian")
    CAUCASIAN(5, "caucasian"),

    @SerializedName("east_asian")
    EAST_ASIAN(6, "east_asian"),

    @SerializedName("hispanic")
    HISPANIC(7, "hispanic"),

    @SerializedName("japanese")
    JAPANESE(8, "japanese"),

    @SerializedName("middle_eastern")
    MIDDLE_EASTERN(9, "middle_eastern"),

    @SerializedName("native_american")
    NATIVE_AMERICAN(10, "native_american"),

    @SerializedName("pacific_islander")
    PACIFIC_ISLANDER(11, "pacific_islander"),

    @SerializedName("south_asian")
    SOUTH_ASIAN(12, "south_asian"),

    @SerializedName("southeast_asian")
    SOUTHEAST_ASIAN(13, "southeast_asian"),

    @SerializedName("other")
    OTHER(14, "other");
	
	/**
	 * Built once from values(), so getEntries hands out the same list of all fifteen constants, in
	 * declaration order.
	 */
	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
	
    private final String displayName;
    private final int id;

    ApiEthnicity(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }
    public final int getId() {
        return this.id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getName() {
        return DisplayNamed.DefaultImpls.getName(this);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
