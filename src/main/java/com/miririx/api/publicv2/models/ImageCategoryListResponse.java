/*
 * Binds the inherited paged Response data list to Category elements.
 */
package com.miririx.api.publicv2.models;

public class ImageCategoryListResponse extends Response<Category>
{
	private static final long serialVersionUID = -8138636267600395811L;
}
