/*
 * Declares an empty abstract subtype that adds nothing to BaseUserViewModel.
 */
package app.core;

public abstract class BaseDialogFragment extends BaseUserViewModel
{
}
