/*
 * Wraps Room's TableInfo behind its own Column, ForeignKey and Index types. The public constructor
 * converts those wrappers into a TableInfo, and read builds one from a live database table.
 * equals, hashCode and toString all delegate to the wrapped TableInfo, so an expected schema can
 * be compared with one read from the database.
 */
package app.core

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** Room's TableInfo under the name the database implementation uses. */
class SchemaInfo private constructor(private val info: TableInfo) {
    constructor(name: String, columns: Map<String, Column>, foreignKeys: Set<ForeignKey>, indices: Set<Index>) : this(
        TableInfo(name, columns.mapValues { it.value.column }, foreignKeys.map { it.key }.toSet(), indices.map { it.index }.toSet())
    )

    class Column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) {
        val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    class ForeignKey(val key: TableInfo.ForeignKey)

    class Index(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
        val index = TableInfo.Index(name, unique, columns, orders)
    }

    /**
     * Equal exactly when the two wrapped TableInfo objects are equal under Room's rules.
     */
    override fun equals(other: Any?) = other is SchemaInfo && info == other.info
    override fun hashCode() = info.hashCode()
    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun read(db: SupportSQLiteDatabase, tableName: String) = SchemaInfo(TableInfo.read(db, tableName))
    }
}
