/*
 * Binds the inherited paged Response data list to Image elements.
 */
package com.miririx.api.publicv2.models;

public class ImageListResponse extends Response<Image>
{
	private static final long serialVersionUID = -190354348021940312L;
}
