/*
 * Shared singleton function that casts its argument to MappableItem and passes it to
 * ItemMapping.map.
 */
package app.core;

public class ItemMapper implements Function1 {

    public static final ItemMapper instance = new ItemMapper();

    @Override
    public Object invoke(Object p1) {
        MappableItem item = (MappableItem) p1;
        return ItemMapping.map(item);
    }
}
