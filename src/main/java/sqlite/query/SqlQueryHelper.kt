/*
 * Passes the table, the optional clauses (each defaulting to null) and the Cursor callback
 * unchanged to SqlQueryTarget.query, which does the actual query work.
 */
package sqlite.query

import android.database.Cursor

object SqlQueryHelper {

  fun query(
    queryTarget: SqlQueryTarget,
    table: String,
    columns: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    groupBy: String? = null,
    having: String? = null,
    orderBy: String? = null,
    limit: String? = null,
    callback: (Cursor) -> Unit
  ) {
    queryTarget.query(
      table,
      columns,
      selection,
      selectionArgs,
      groupBy,
      having,
      orderBy,
      limit,
      callback
    )
  }
}
