/*
 * Maps a consumer account record read by Gson onto the shared User model. Token fields use
 * non-plain JSON keys and profile fields use readable ones, and toCommonUser copies each field
 * unchanged into a new User.
 */
package com.miririx.api.accounts.models;

import com.miririx.common.models.User;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ConsumerUnicodeFieldMigrationUser {

    @SerializedName("\u02bb")
    public String accessToken;

    @SerializedName("\u02ca\u0971")
    public String refreshToken;

    @SerializedName("\u02bd")
    public Date tokenExpirationDate;

    @SerializedName("email")
    public String email;

    @SerializedName("id")
    public long accountId;

    /**
     * JSON "id" fills accountId and "consumer_id" fills userId, and an absent key leaves the long
     * at 0.
     */
    @SerializedName("consumer_id")
    public long userId;

    @SerializedName("username")
    public String userName;

    @SerializedName("language")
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
