/*
 * Creates a ChannelPipeline holding exactly eight new DefaultChannel instances.
 */
package app.core;

public final class EightChannelPipeline extends ChannelPipeline
{
    public EightChannelPipeline(final ChannelContext context) {
        // The array is filled by a static helper because no instance code may run before the super
        // call.
        super(context, fillChannels(new Channel[8]));
    }
    
    private static Channel[] fillChannels(final Channel[] array) {
        for (int i = 0; i < 8; ++i) {
            array[i] = new DefaultChannel();
        }
        return array;
    }
}
