package sqlite.query

import android.database.Cursor

/**
 * What SqlQueryHelper.query runs against: a database that queries a table and hands the cursor to
 * the callback.
 */
interface SqlQueryTarget {
  fun query(
    table: String,
    columns: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    groupBy: String?,
    having: String?,
    orderBy: String?,
    limit: String?,
    callback: (Cursor) -> Unit
  )
}
