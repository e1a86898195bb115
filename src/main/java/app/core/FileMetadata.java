/*
 * Describes one file entry: path, flags, sizes, modification time and three optional times
 * (access, write, expiry), each of which can come from different encodings. Each time getter uses
 * the first source present. A filetime value is converted by ZipFilesKt.filetimeToEpochMillis;
 * failing that, a seconds value is scaled to milliseconds; for access time only, a DOS date/time
 * pair comes last. withTimeouts copies every field except the three seconds values, which it
 * replaces.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import okio.Path;
import okio.internal.ZipFilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileMetadata {
    public final long allocatedSize;
    public final Long accessMillis;
    public final Integer accessSeconds;
    public final String comment;
    public final Long expiryMillis;
    public final Integer expirySeconds;
    public final int flags;
    public final long lastModified;
    public final long size;
    public final long length;
    public final Long writeMillis;
    public final Integer writeSeconds;
    public final int accessBase;
    public final int accessDelta;
    public final Path canonicalPath;
    public final boolean enabled;
    /**
     * Each instance starts with its own empty list, and withTimeouts copies do not carry over the
     * original's children.
     */
    public final List children;

    public FileMetadata(final Path canonicalPath, final boolean enabled, final String comment, final long allocatedSize, final long size, final long length, final int flags, final long lastModified, final int accessBase, final int accessDelta, final Long accessMillis, final Long writeMillis, final Long expiryMillis, final Integer accessSeconds, final Integer writeSeconds, final Integer expirySeconds) {
        // canonicalPath and comment must be non-null; otherwise the checks throw before any field
        // is set.
        Intrinsics.checkNotNullParameter(canonicalPath, "canonicalPath");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.children = new ArrayList<>();
        this.canonicalPath = canonicalPath;
        this.enabled = enabled;
        this.comment = comment;
        this.allocatedSize = allocatedSize;
        this.size = size;
        this.length = length;
        this.flags = flags;
        this.lastModified = lastModified;
        this.accessBase = accessBase;
        this.accessDelta = accessDelta;
        this.accessMillis = accessMillis;
        this.writeMillis = writeMillis;
        this.expiryMillis = expiryMillis;
        this.accessSeconds = accessSeconds;
        this.writeSeconds = writeSeconds;
        this.expirySeconds = expirySeconds;
    }

    public final Long getExpiryMillis() {
        final Long value;
        if (this.expiryMillis != null) {
            // A filetime value takes precedence even when expirySeconds is also set.
            value = ZipFilesKt.filetimeToEpochMillis(this.expiryMillis);
        } else {
            final Integer seconds = this.expirySeconds;
            if (seconds == null) {
                value = null;
            }
            else {
                // Multiplying by 1000L widens to long first, so 3_000_000 seconds gives
                // 3_000_000_000 ms, a value that would overflow in int arithmetic.
                value = seconds.intValue() * 1000L;
            }
        }
        return value;
    }

    public final Long getWriteMillis() {
        final Long value;
        if (this.writeMillis != null) {
            value = ZipFilesKt.filetimeToEpochMillis(this.writeMillis);
        } else {
            final Integer seconds = this.writeSeconds;
            if (seconds == null) {
                value = null;
            }
            else {
                value = seconds.intValue() * 1000L;
            }
        }
        return value;
    }

    public final Long getAccessMillis() {
        final Long value;
        if (this.accessMillis != null) {
            value = ZipFilesKt.filetimeToEpochMillis(this.accessMillis);
        } else {
            final Integer seconds = this.accessSeconds;
            if (seconds != null) {
                value = seconds.intValue() * 1000L;
            } else {
                final int delta = this.accessDelta;
                // An accessDelta of -1 marks the DOS pair as absent; the mask constructor uses
                // that same default.
                if (delta != -1) {
                    value = ZipFilesKt.dosDateTimeToEpochMillis(this.accessBase, delta);
                } else {
                    value = null;
                }
            }
        }
        return value;
    }

    // Uses a default value for every argument whose bit is set in mask.
    public FileMetadata(final Path canonicalPath, final boolean enabled, final String comment, final long allocatedSize, final long size, final long length, final int flags, final long lastModified, final int accessBase, final int accessDelta, final Long accessMillis, final Long writeMillis, final Long expiryMillis, final Integer accessSeconds, final Integer writeSeconds, final Integer expirySeconds, final int mask, final DefaultConstructorMarker marker) {
        // Defaults are false for enabled, "" for comment, -1 for the sizes, flags, lastModified
        // and the DOS pair, and null for the six nullable times. Bit 0x1 is never tested, so
        // canonicalPath is always used; for example, mask 0xFFFE applies every default and keeps
        // only the path.
        this(canonicalPath, (mask & 0x2) != 0 ? false : enabled, (mask & 0x4) != 0 ? "" : comment, (mask & 0x8) != 0 ? -1L : allocatedSize, (mask & 0x10) != 0 ? -1L : size, (mask & 0x20) != 0 ? -1L : length, (mask & 0x40) != 0 ? -1 : flags, (mask & 0x80) != 0 ? -1L : lastModified, (mask & 0x100) != 0 ? -1 : accessBase, (mask & 0x200) != 0 ? -1 : accessDelta, (mask & 0x400) != 0 ? null : accessMillis, (mask & 0x800) != 0 ? null : writeMillis, (mask & 0x1000) != 0 ? null : expiryMillis, (mask & 0x2000) != 0 ? null : accessSeconds, (mask & 0x4000) != 0 ? null : writeSeconds, (mask & 0x8000) != 0 ? null : expirySeconds);
    }
    
    public final Path getCanonicalPath() {
        return this.canonicalPath;
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    public final List getChildren() {
        return this.children;
    }
    
    /**
     * Builds a new entry that shares all other fields with this one, so passing nulls makes the
     * time getters fall back to the filetime values or the DOS pair.
     */
    public final FileMetadata withTimeouts(final Integer accessSeconds, final Integer writeSeconds, final Integer expirySeconds) {
        final Path path = this.canonicalPath;
        final boolean enabled = this.enabled;
        final String comment = this.comment;
        return new FileMetadata(path, enabled, comment, this.allocatedSize, this.size, this.length, this.flags, this.lastModified, this.accessBase, this.accessDelta, this.accessMillis, this.writeMillis, this.expiryMillis, accessSeconds, writeSeconds, expirySeconds);
    }
    
    public final long getSize() {
        return this.size;
    }
    
    public final long getLastModified() {
        return this.lastModified;
    }
    
    public final long getLength() {
        return this.length;
    }
    
    public final int getFlags() {
        return this.flags;
    }
}
