/*
 * A CustomConverterFactory subtype that adds and overrides nothing, so it converts exactly as its
 * parent does.
 */
package app.core;

public class AdditionalConverterFactory extends CustomConverterFactory {
}
