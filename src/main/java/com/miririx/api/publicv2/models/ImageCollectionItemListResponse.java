/*
 * Binds the inherited paged Response data list to CollectionImage elements.
 */
package com.miririx.api.publicv2.models;

public class ImageCollectionItemListResponse extends Response<CollectionImage>
{
	private static final long serialVersionUID = 8532713955556684076L;
}
