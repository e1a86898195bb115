/*
 * Okio FileSystem helpers written as static extension functions, with the receiver passed as
 * this_. Checked exceptions leave through rethrowUnchecked unchanged, so callers see the original
 * IOException.
 */
package app.core;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

import okio.FileMetadata;
import okio.FileSystem;
import okio.Path;

public abstract class FileSystemExtensions {
    public static final void createDirectories(FileSystem this_, Path dir, boolean mustCreate) {
        try {
            NullChecks.checkNotNullParameter(this_, "<this>");
            NullChecks.checkNotNullParameter(dir, "dir");
            DoubleEndedList directories = new DoubleEndedList();
            // Collects dir and each successive k() result until one is null or j accepts it,
            // adding each at the front, so f later runs from the last collected path back down to
            // dir.
            for (Path path = dir; path != null && !this_.j(path); path = path.k()) {
                directories.addFirst(path);
            }
            // With mustCreate, an empty list means j accepted dir itself, so this throws.
            if (mustCreate && directories.isEmpty()) {
                throw new IOException(dir + " already exists.");
            }
            Iterator it = directories.iterator();
            while (it.hasNext()) {
                this_.f((Path) it.next());
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static final boolean exists(FileSystem this_, Path path) {
        NullChecks.checkNotNullParameter(this_, "<this>");
        NullChecks.checkNotNullParameter(path, "path");
        // m returning null is the only case reported as absent.
        return this_.m(path) != null;
    }

    public static final FileMetadata requireMetadata(FileSystem this_, Path path) {
        try {
            NullChecks.checkNotNullParameter(this_, "<this>");
            NullChecks.checkNotNullParameter(path, "path");
            FileMetadata metadata = this_.m(path);
            if (metadata != null) {
                return metadata;
            }
            throw new FileNotFoundException("no such file: " + path);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
