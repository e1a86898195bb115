/*
 * Serves one shared Config2 through the instance built in the static block. The ConfigFactory is
 * wrapped by ValueWrappers.ofInstance and then ValueWrappers.memoize, and the static checks read
 * that config.
 */
package app.core;

public final class ConfigGate implements ConfigProvider {
   public final ConfigProvider delegate;
   public static final ConfigGate instance;

    public ConfigGate() {
    ConfigProvider wrapped = ValueWrappers.ofInstance(new ConfigFactory());
    this.delegate = ValueWrappers.memoize(wrapped);
   }

   @Override
   public final Config2 getConfig() {
      return (Config2)this.delegate.getConfig();
   }

   // Loads the config and always reports true.
   public static final boolean isCompiled() {
      // The value of compiled() is discarded; only the config lookup runs.
      instance.getConfig().compiled();
      return true;
   }

   public static final boolean isEnabled() {
      return instance.getConfig().enabled();
   }

   static {
      instance = new ConfigGate();
   }
}
