/*
 * Stateless shared function that casts its argument to ProtoDescriptor and returns
 * TypeDeserializer.mapDescriptor of it.
 */
package app.core;

public class DescriptorMapper implements Function1 {
    public static final DescriptorMapper instance = new DescriptorMapper();

    @Override
    public Object invoke(Object obj) {
        return TypeDeserializer.mapDescriptor((ProtoDescriptor) obj);
    }
}
