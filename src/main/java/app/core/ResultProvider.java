/*
 * Supplies the FileDownloadService held by a SourceHolder on each get(), passing it through
 * Checks.checkNotNull before the cast.
 */
package app.core;

public final class ResultProvider implements Provider {
   public final SourceHolder source;

   public ResultProvider(SourceHolder source) {
      this.source = source;
   }

   public static FileDownloadService provideService(SourceHolder source) {
      return (FileDownloadService) Checks.checkNotNull(source.getSource());
   }

   @Override
   public FileDownloadService get() {
      return provideService(this.source);
   }
}
