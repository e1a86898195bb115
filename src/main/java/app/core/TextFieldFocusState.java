/*
 * Lists three text field states: focused, and unfocused either empty or holding text.
 */
package app.core;

public enum TextFieldFocusState {

	Focused,

	UnfocusedEmpty,

	UnfocusedNotEmpty
}
