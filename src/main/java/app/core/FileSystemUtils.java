package app.core;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okio.FileSystem;
import okio.Path;

public abstract class FileSystemUtils {
    /**
     * Opens and closes a sink for the file when it does not exist yet, leaving an empty file.
     */
    public static final void requireExists(FileSystem $this$requireExists, Path file) {
        try {
            // Opening a sink creates the file and closing it at once leaves it empty. An existing
            // file is never opened, so its content is kept.
            if (!$this$requireExists.exists(file)) {
                okhttp3.internal.Util.closeQuietly($this$requireExists.sink(file));
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged; the throw keyword only satisfies flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes everything inside the directory. A missing directory is ignored; the first
     * failure is rethrown after all entries were tried.
     */
    public static final void deleteRecursively(FileSystem $this$deleteRecursively, Path it) {
        try {
            List<Path> children;
            try {
                children = $this$deleteRecursively.list(it);
            } catch (FileNotFoundException notFound) {
                // A missing directory ends the call silently. The directory itself is never
                // deleted, only what it contains.
                return;
            }
            IOException firstError = null;
            for (Path child : children) {
                try {
                    // A subdirectory is emptied first, because deleting a non-empty directory
                    // fails.
                    if ($this$deleteRecursively.metadata(child).isDirectory()) {
                        deleteRecursively($this$deleteRecursively, child);
                    }
                    $this$deleteRecursively.delete(child);
                } catch (IOException error) {
                    // Later errors are dropped; only the first is kept. An error inside a
                    // subdirectory is also caught here, and that subdirectory's own delete is then
                    // skipped.
                    if (firstError == null) {
                        firstError = error;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
