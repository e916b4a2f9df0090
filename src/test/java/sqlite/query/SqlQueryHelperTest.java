/*
 * Checks that SqlQueryHelper.query passes each of its nine arguments, in order and unchanged, to
 * the SqlQueryTarget it is given.
 */
package sqlite.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class SqlQueryHelperTest {
    @Test
    public void forwardsEveryArgumentInOrder() {
        // A one-element array lets the lambda store what it received, since a lambda cannot assign
        // a captured local variable.
        Object[][] seen = new Object[1][];
        SqlQueryTarget target = (table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, callback) ->
                seen[0] = new Object[] {table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, callback};
        String[] columns = {"id"};
        String[] args = {"7"};
        Function1<Cursor, Unit> callback = cursor -> Unit.INSTANCE;

        SqlQueryHelper.INSTANCE.query(target, "push", columns, "id = ?", args, "grp", "hav", "id DESC", "5", callback);

        List<Object> expected = Arrays.asList("push", columns, "id = ?", args, "grp", "hav", "id DESC", "5", callback);
        for (int i = 0; i < expected.size(); i++) {
            // assertSame checks identity, so a copied array or a rebuilt callback fails even when
            // its contents are equal.
            assertSame("argument " + i, expected.get(i), seen[0][i]);
        }
        // The length check catches extra arguments that the loop would never look at.
        assertEquals(expected.size(), seen[0].length);
    }
}
