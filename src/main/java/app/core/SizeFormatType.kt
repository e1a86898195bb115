/*
 * A size format that has a display name and can also go through Java serialization.
 */
package app.core

interface SizeFormatType : DisplayNamed, java.io.Serializable
