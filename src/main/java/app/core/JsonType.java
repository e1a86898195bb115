/*
 * Enumerates the six kinds of JSON value, from NULL through OBJECT.
 */
package app.core;

public enum JsonType {
    NULL,
    BOOLEAN,
    NUMBER,
    STRING,
    ARRAY,
    OBJECT
}
