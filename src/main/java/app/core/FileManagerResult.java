package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper class to hold a list of results from a file saving operation.
 * It conforms to Kotlin's data class behavior by providing equals(), hashCode(), and toString().
 */
public final class FileManagerResult {

    /**
     * A list of {@link SharedImage} objects, one per saved result.
     */
    public final List<SharedImage> savedResultList;

    /**
     * Constructs a new {@code FileManagerResult} instance.
     *
     * @param savedResultList A non-null list of {@link SharedImage} objects.
     * @throws NullPointerException if {@code savedResultList} is null.
     */
    public FileManagerResult(@NonNull List<SharedImage> savedResultList) {
        // A null list fails here with a NullPointerException naming the parameter, so
        // savedResultList is never null afterwards.
        Intrinsics.checkNotNullParameter(savedResultList, "savedResultList");
        // The list is stored as given, so later changes to it by the caller show up in getPaths,
        // equals and hashCode.
        this.savedResultList = savedResultList;
    }

    /**
     * Returns the list of {@link SharedImage} objects representing the saved results.
     *
     * @return The list of saved images.
     */
    @NonNull
    public final List<SharedImage> getSavedResultList() {
        return this.savedResultList;
    }

    /**
     * Extracts and returns a list of file paths from the result.
     *
     * <p>Items whose {@link SharedImage#getPath()} is null are skipped.</p>
     *
     * @return A non-null list of the non-null paths.
     */
    @NonNull
    public final List<String> getPaths() {
        // Walks the items in list order, so the returned paths keep the order of savedResultList
        // with the null paths left out.
        Iterable items = (Iterable)this.savedResultList;
        // A fresh list is built on each call; changing it leaves savedResultList as it is.
        Collection paths = (Collection)(new ArrayList());

        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            // Every element must be a SharedImage; any other type throws ClassCastException here.
            SharedImage image = (SharedImage)element;

            String path = image.getPath();
            if (path != null) {
                paths.add(path);
            }
        }

        return (List)paths;
    }

    /**
     * Checks if the result contains any item without a path.
     *
     * @return {@code true} if at least one saved item has no path ({@link SharedImage#getPath()} is null); {@code false} otherwise.
     */
    public final boolean hasUnresolvedPaths() {
        Iterable items = (Iterable)this.savedResultList;
        // An empty list has no item without a path, so it returns false without iterating.
        if (items instanceof Collection && ((Collection)items).isEmpty()) {
            return false;
        }
        for (Object element : items) {
            // Stops at the first null path; the items after it are not read.
            if (((SharedImage)element).getPath() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @NonNull
    public String toString() {
        return "FileManagerResult(savedResultList=" + this.savedResultList + ")";
    }

    public int hashCode() {
        return this.savedResultList.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileManagerResult)) {
            return false;
        } else {
            FileManagerResult that = (FileManagerResult)other;
            // Two results are equal when their lists are equal element by element, which matches
            // hashCode using the list's hash.
            return Intrinsics.areEqual(this.savedResultList, that.savedResultList) ? true : false;

        }
    }
}
