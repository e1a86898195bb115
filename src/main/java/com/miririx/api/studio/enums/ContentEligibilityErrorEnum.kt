/*
 * Content eligibility error codes, each with an integer id and a displayName, mapped from JSON
 * strings through SerializedName. An unmatched string yields null. Wire names and display names do
 * not always agree in case, so code that compares against JSON text must use the wire form, not
 * displayName.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class ContentEligibilityErrorEnum(public val id: Int, override val displayName: String) : DisplayNamed {
  /**
   * The wire name is lowercase but displayName is uppercase: JSON no_valid_license_agreement
   * yields this constant, whose displayName is NO_VALID_LICENSE_AGREEMENT.
   */
  @SerializedName("no_valid_license_agreement")
  NO_VALID_LICENSE_AGREEMENT(0, "NO_VALID_LICENSE_AGREEMENT"),
  /**
   * Ids 1 to 4 use uppercase wire names identical to their displayName. JSON incompatible_license
   * in lowercase would not match and deserializes to null.
   */
  @SerializedName("INCOMPATIBLE_LICENSE")
  INCOMPATIBLE_LICENSE(1, "INCOMPATIBLE_LICENSE"),
  @SerializedName("NO_ELIGIBLE_SUBSCRIPTIONS")
  NO_ELIGIBLE_SUBSCRIPTIONS(2, "NO_ELIGIBLE_SUBSCRIPTIONS"),
  @SerializedName("NO_ENABLED_SUBSCRIPTIONS")
  NO_ENABLED_SUBSCRIPTIONS(3, "NO_ENABLED_SUBSCRIPTIONS"),
  @SerializedName("MEDIA_NOT_AVAILABLE")
  MEDIA_NOT_AVAILABLE(4, "MEDIA_NOT_AVAILABLE"),
  /**
   * From here through UNKNOWN_ERROR (ids 5 to 13), the wire name is lowercase while displayName is
   * uppercase.
   */
  @SerializedName("rightsholder_not_found")
  RIGHTSHOLDER_NOT_FOUND(5, "RIGHTSHOLDER_NOT_FOUND"),
  @SerializedName("rightsholder_opted_out")
  RIGHTSHOLDER_OPTED_OUT(6, "RIGHTSHOLDER_OPTED_OUT"),
  @SerializedName("validation_failure")
  VALIDATION_FAILURE(7, "VALIDATION_FAILURE"),
  @SerializedName("missing_profile")
  MISSING_PROFILE(8, "MISSING_PROFILE"),
  @SerializedName("media_type_unknown")
  MEDIA_TYPE_UNKNOWN(9, "MEDIA_TYPE_UNKNOWN"),
  @SerializedName("not_authorized")
  NOT_AUTHORIZED(10, "NOT_AUTHORIZED"),
  @SerializedName("access_token_revoked")
  ACCESS_TOKEN_REVOKED(11, "ACCESS_TOKEN_REVOKED"),
  @SerializedName("licensee_not_found")
  LICENSEE_NOT_FOUND(12, "LICENSEE_NOT_FOUND"),
  @SerializedName("unknown_error")
  UNKNOWN_ERROR(13, "UNKNOWN_ERROR"),
  /**
   * From id 14 onward, displayName equals the lowercase wire name; for example, licensee_disabled
   * is used for both.
   */
  @SerializedName("licensee_disabled")
  LICENSEE_DISABLED(14, "licensee_disabled"),
  @SerializedName("content_is_not_available")
  CONTENT_IS_NOT_AVAILABLE(15, "content_is_not_available"),
  @SerializedName("out_of_credits")
  OUT_OF_CREDITS(16, "out_of_credits"),
  @SerializedName("subscription_not_found")
  SUBSCRIPTION_NOT_FOUND(17, "subscription_not_found"),
  @SerializedName("subscription_expired")
  SUBSCRIPTION_EXPIRED(18, "subscription_expired"),
  @SerializedName("subscription_incompatible")
  SUBSCRIPTION_INCOMPATIBLE(19, "subscription_incompatible"),
  @SerializedName("invalid_billing_entity")
  INVALID_BILLING_ENTITY(20, "invalid_billing_entity"),
  @SerializedName("missing_metadata_fields")
  MISSING_METADATA_FIELDS(21, "missing_metadata_fields"),
  @SerializedName("incorrect_proof_of_purchase")
  INCORRECT_PROOF_OF_PURCHASE(22, "incorrect_proof_of_purchase"),
  @SerializedName("user_token_invalid")
  USER_TOKEN_INVALID(23, "user_token_invalid"),
  @SerializedName("invalid_proof_of_transaction")
  INVALID_PROOF_OF_TRANSACTION(24, "invalid_proof_of_transaction"),
  @SerializedName("invalid_namespace")
  INVALID_NAMESPACE(25, "invalid_namespace"),
  @SerializedName("invalid_content_type")
  INVALID_CONTENT_TYPE(26, "invalid_content_type"),
  @SerializedName("licensing_limit_reached")
  LICENSING_LIMIT_REACHED(27, "licensing_limit_reached"),
  @SerializedName("contributor_not_found")
  CONTRIBUTOR_NOT_FOUND(28, "contributor_not_found"),
  @SerializedName("size_not_available")
  SIZE_NOT_AVAILABLE(29, "size_not_available"),
  @SerializedName("contributor_inactive")
  CONTRIBUTOR_INACTIVE(30, "contributor_inactive"),
  @SerializedName("media_not_approved")
  MEDIA_NOT_APPROVED(31, "media_not_approved"),
  @SerializedName("contributor_opted_out")
  CONTRIBUTOR_OPTED_OUT(32, "contributor_opted_out"),
  /**
   * This semicolon closes the constant list after the trailing comma, so any members added to the
   * enum must follow it.
   */
  ;

}
