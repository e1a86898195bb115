/*
 * Content component types whose Gson wire names and display names are identical camelCase strings.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class ContentTypeEnum(override val displayName: String) : DisplayNamed {
  @SerializedName("carousel")
  CAROUSEL("carousel"),
  @SerializedName("fetchComponentsContainer")
  FETCH_COMPONENTS_CONTAINER("fetchComponentsContainer"),
  @SerializedName("featuredCollection")
  FEATURED_COLLECTION("featuredCollection"),
  @SerializedName("featuredCollectionCard")
  FEATURED_COLLECTION_CARD("featuredCollectionCard"),
  @SerializedName("imageLinks")
  IMAGE_LINKS("imageLinks");

  /**
   * getName returns displayName instead of the constant name, so FETCH_COMPONENTS_CONTAINER yields
   * fetchComponentsContainer.
   */
  override fun getName(): String = displayName
}
