/*
 * Pairs a Class with an optional name and treats an empty name as absent. Equality and hashing use
 * only the class, so two NamedTypes for the same class are equal even when their names differ. The
 * hash is computed once from the class name and stays consistent with that equality.
 */
package app.core;

import java.io.Serializable;

public final class NamedType implements Serializable {
    public final int hash;
    public String name;
    public final Class<?> type;

    public NamedType(Class<?> cls) {
        this(cls, null);
    }

    public Class<?> getType() {
        return this.type;
    }

    public boolean hasName() {
        return this.name != null;
    }

    /**
     * Null and empty strings both clear the name, so hasName is false after either.
     */
    public void setName(String str) {
        if (str != null && str.length() != 0) {
            this.name = str;
        } else {
            this.name = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != NamedType.class) {
            return false;
        }
        if (this.type != ((NamedType) obj).type) {
            z = false;
        }
        return z;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("[NamedType, class ");
        sb.append(this.type.getName());
        sb.append(", name: ");
        // A set name is quoted, e.g. [NamedType, class java.lang.String, name: 'id'], while an
        // absent one prints as a bare null.
        if (this.name == null) {
            str = "null";
        } else {
            str = "'" + this.name + "'";
        }
        sb.append(str);
        sb.append("]");
        return sb.toString();
    }

    public NamedType(Class<?> cls, String str) {
        this.type = cls;
        this.hash = cls.getName().hashCode();
        setName(str);
    }
}
