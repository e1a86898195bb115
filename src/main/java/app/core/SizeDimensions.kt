/*
 * A mutable width and height pair, in whole units chosen by the implementer.
 */
package app.core

interface SizeDimensions {
    var width: Int
    var height: Int
}
