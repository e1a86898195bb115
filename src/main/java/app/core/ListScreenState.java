/*
 * UI state for a list screen: the items to show plus a header model.
 */
package app.core;

import java.util.List;

public interface ListScreenState extends UiState
{
    List getItems();
    
    HeaderModel header();
}
