/*
 * Binds the inherited paged Response data list to CollectionItem elements.
 */
package com.miririx.api.publicv2.models;

public class CollectionItemListResponse extends Response<CollectionItem>
{
}
