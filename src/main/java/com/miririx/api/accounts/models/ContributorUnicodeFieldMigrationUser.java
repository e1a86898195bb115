/*
 * Maps a contributor account record read by Gson onto the shared User model with every JSON key
 * non-plain, and toCommonUser copies each field unchanged into a new User.
 */
package com.miririx.api.accounts.models;

import com.miririx.common.models.User;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ContributorUnicodeFieldMigrationUser {

    @SerializedName("\u02cb")
    public String accessToken;

    @SerializedName("\u141d")
    public String refreshToken;

    /**
     * This key holds the expiration date here, while the consumer class reads the same key as the
     * refresh token, so JSON shaped for one class does not fit the other.
     */
    @SerializedName("\u02ca\u0971")
    public Date tokenExpirationDate;

    @SerializedName("\u02ce")
    public String email;

    @SerializedName("\u02cf")
    public long accountId;

    @SerializedName("\u0971")
    public long userId;

    @SerializedName("\u02ca")
    public String userName;

    @SerializedName("\u02bd")
    public String language;

    public User toCommonUser(){
        User user = new User();

        user.accountId = accountId;
        user.userId = userId;
        user.userName = userName;
        user.email = email;
        user.accessToken = accessToken;
        user.refreshToken = refreshToken;
        user.tokenExpirationDate = tokenExpirationDate;
        user.language = language;

        return user;
    }
}
