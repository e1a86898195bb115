/*
 * Models an account with its identity, profile names, access and refresh tokens, token expiry,
 * language and premier flag. It is mapped to JSON through Gson field names and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must read and write
 * the fields in the same order. The status methods build on isExpired: isValid, isLoggedIn and the
 * refresh date all depend on the token expiration date. equals and hashCode use all thirteen
 * fields, while isSameUser matches on the account id alone.
 */
package com.miririx.common.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

@Instrumented
public class User implements Parcelable
{
    /**
     * Negative, so adding it to the expiration moves the refresh time earlier.
     */
    private static final int REFRESH_EXPIRATION_DELTA_MINUTES = -5;

    @SerializedName("id")
    public long accountId;

    /**
     * Gson reads either "consumer_id" or "contributor_id" into this field and writes it out as
     * "consumer_id".
     */
    @SerializedName(alternate = "contributor_id", value = "consumer_id")
    public long userId;

    @SerializedName("username")
    public String userName;

    @SerializedName("email")
    public String email;

    @SerializedName("full_name")
    public String fullName;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("token_expiration_date")
    public Date tokenExpirationDate;

    @SerializedName("language")
    public String language;

    /**
     * Defaults to false only for the no-argument constructor and Gson; the other constructors can
     * leave it null.
     */
    @SerializedName("is_premier")
    public Boolean isPremier = false;

    @SerializedName("organization_id")
    public String organizationId;

    /**
     * The read order must match writeToParcel exactly, because Parcel values have no names; a
     * swapped pair would silently shift every field after it.
     */
    public User(Parcel in)
    {
        accountId = in.readLong();
        userId = in.readLong();
        userName = in.readString();
        email = in.readString();
        fullName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        accessToken = in.readString();
        refreshToken = in.readString();

        // -1 marks a missing expiration date
        long longDate = in.readLong();
        tokenExpirationDate = (longDate == -1) ? null : new Date(longDate);

        language = in.readString();
        // Read with readValue so a null written by writeValue comes back as null.
        isPremier = (Boolean) in.readValue(Boolean.class.getClassLoader());
        organizationId = in.readString();
    }

    /**
     * Android uses this static CREATOR field to rebuild parcelled User instances.
     */
    public static Creator<User> CREATOR = new Creator<User>()
    {
        @Override
        public User createFromParcel(Parcel in)
        {
            return new User(in);
        }

        @Override
        public User[] newArray(int size)
        {
            return new User[size];
        }
    };

    /**
     * Gives the time to refresh the token, five minutes before it expires. An expiration of 12:00
     * gives 11:55; with no expiration date the result is null.
     */
    public Date getRefreshDate()
    {
        if(tokenExpirationDate == null)
        {
            return null;
        }
        else
        {
            Calendar refreshDate = Calendar.getInstance();
            refreshDate.setTime(tokenExpirationDate);
            refreshDate.add(Calendar.MINUTE, REFRESH_EXPIRATION_DELTA_MINUTES);

            return refreshDate.getTime();
        }
    }

    public User(long accountId, long userId, String userName, String email, String fullName, String firstName, String lastName, String accessToken, String refreshToken, Date tokenExpirationDate, String language, Boolean isPremier, String organizationId)
    {
        this.accountId = accountId;
        this.userId = userId;
        this.userName = userName;
        this.email = email;
        this.fullName = fullName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenExpirationDate = tokenExpirationDate;
        this.language = language;
        this.isPremier = isPremier;
        this.organizationId = organizationId;
    }

    public User()
    {
    }

    /**
     * All eight checks must pass. An expired token or a missing expiration makes the user invalid
     * even when every identity field is filled in. Names and the organization id are not checked.
     */
    public boolean isValid()
    {
        return (accountId != 0 &&
                userId != 0 &&
                !TextUtils.isEmpty(userName) &&
                !TextUtils.isEmpty(accessToken) &&
                !TextUtils.isEmpty(refreshToken) &&
                !isExpired() &&
                !TextUtils.isEmpty(language) &&
                !TextUtils.isEmpty(this.email));
    }

    public boolean isExpired()
    {
        // A null expiration counts as expired, and so does the exact instant of expiry.
        return tokenExpirationDate == null || new Date().getTime() >= tokenExpirationDate.getTime();
    }

    public boolean isAnonymous()
    {
        // True only when the ids are both zero and the username is empty, whatever the email or
        // tokens hold.
        return userId == 0 && accountId == 0 && TextUtils.isEmpty(userName);
    }

    public boolean isLoggedIn()
    {
        // A user with no expiration date is never logged in, because isExpired treats null as
        // expired.
        return !isAnonymous() && !isExpired();
    }

    public boolean isSameUser(User user)
    {
        // Compares only the account id, so two objects with different tokens or names still count
        // as the same user.
        return user != null && accountId == user.accountId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(accountId);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(fullName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        // Writes -1 for a missing date; the Parcel constructor maps -1 back to null.
        dest.writeLong(tokenExpirationDate != null ? tokenExpirationDate.getTime() : -1);
        dest.writeString(language);
        // writeValue keeps a null Boolean, which writeString-style calls could not carry.
        dest.writeValue(isPremier);
        dest.writeString(this.organizationId);
    }

    @Override
    public String toString()
    {
        return "User{" +
                "accountId=" + accountId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", email='" + email + '\'' +
                ", fullName='" + fullName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", tokenExpirationDate=" + tokenExpirationDate +
                ", language='" + language + '\'' +
                ", isPremier=" + isPremier +
                '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain User.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        User user = (User) o;
        return this.accountId == user.accountId &&
               this.userId == user.userId &&
               Objects.equals(this.userName, user.userName) &&
                Objects.equals(this.email, user.email) &&
               Objects.equals(this.fullName, user.fullName) &&
               Objects.equals(this.firstName, user.firstName) &&
               Objects.equals(this.lastName, user.lastName) &&
               Objects.equals(this.accessToken, user.accessToken) &&
               Objects.equals(this.refreshToken, user.refreshToken) &&
               Objects.equals(this.tokenExpirationDate, user.tokenExpirationDate) &&
               Objects.equals(this.language, user.language) &&
               Objects.equals(this.isPremier, user.isPremier) &&
               Objects.equals(this.organizationId, user.organizationId);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same thirteen fields that equals compares, so equal users always share a hash
        // code.
        return Objects.hash(this.accountId, this.userId, this.userName, this.email, this.fullName, this.firstName, this.lastName, this.accessToken, this.refreshToken, this.tokenExpirationDate,
                            this.language, this.isPremier, this.organizationId);
    }
}
