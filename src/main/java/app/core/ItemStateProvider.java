/*
 * Supplies an ItemRegistry.ItemState for a given int value.
 */
package app.core;

public interface ItemStateProvider {
    ItemRegistry.ItemState getItemState(int i);
}
