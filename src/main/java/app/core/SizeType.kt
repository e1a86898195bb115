/*
 * A size kind that has a display name and can also go through Java serialization.
 */
package app.core

interface SizeType : DisplayNamed, java.io.Serializable
