/*
 * Joins DisplayNamed with java.io.Serializable, so a named file type can be serialized.
 */
package app.core

interface NamedFileType : DisplayNamed, java.io.Serializable
