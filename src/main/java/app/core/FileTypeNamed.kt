/*
 * Marks a DisplayNamed type and adds no members of its own.
 */
package app.core

interface FileTypeNamed : DisplayNamed
