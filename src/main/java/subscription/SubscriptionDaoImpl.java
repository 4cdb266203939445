/*
 * Stores and reads subscription status rows in table_subscription_status through Room. Inserts go
 * through an insertion adapter whose INSERT OR REPLACE overwrites any row with a conflicting key,
 * run as a suspending write inside a transaction. deleteAll runs a shared DELETE statement
 * synchronously inside a transaction. observeByUserId binds the user id into a one-parameter query
 * and returns a Flow that reruns the query whenever Room reports the table changed, emitting the
 * first matching row or null.
 */
package subscription;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SubscriptionDaoImpl implements SubscriptionDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<SubscriptionEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteAllQuery;


    /**
     * Reports that this DAO requires no type converters by returning an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SubscriptionEntity>(database) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes used in bind: 1 is userId, 2 is
                // isActive, 3 is packageId.
                return "INSERT OR REPLACE INTO `table_subscription_status` (`userId`," +
                        "`isActive`," +
                        "`packageId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubscriptionEntity value) {
                // A null userId is bound explicitly with bindNull instead of being passed to
                // bindString.
                if (value.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserId());
                }
                // SQLite has no boolean type, so isActive is stored as 1 or 0; the read path turns
                // any non-zero value back into true.
                statement.bindLong(2, value.isActive() ? 1L : 0L);
                statement.bindLong(3, value.getPackageId());
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_subscription_status";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Throws when a suspending Room transaction is in progress, since this method blocks the
        // calling thread.
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; it must be returned with release, which
        // the finally block does even when the delete throws.
        SupportSQLiteStatement _stmt = deleteAllQuery.acquire();

        // Without setTransactionSuccessful, endTransaction rolls the delete back, so an exception
        // in executeUpdateDelete leaves the table unchanged.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public Object insert(final SubscriptionEntity entity, Continuation<? super Unit> $completion) {
        // The true argument asks Room to run the callable in a transaction context; the value
        // CoroutinesRoom returns, possibly the suspension marker, is passed straight back to the
        // caller.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the write back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<SubscriptionEntity> observeByUserId(String userId) {
        // The 1 sizes the argument array for the single placeholder. The query stays acquired for
        // the flow's lifetime because every emission reruns it.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from table_subscription_status where userId= ?", 1);

        if (userId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, userId);
        }

        // false means the read is not wrapped in a transaction; the table name array tells Room
        // which table's changes rerun the callable and emit a new value.
        return CoroutinesRoom.createFlow(database, false, new String[]{"table_subscription_status"}, new Callable<SubscriptionEntity>() {
            public SubscriptionEntity call() {
                SubscriptionEntity _result = null;
                // Each run opens a fresh cursor and closes it in finally, so a failing column
                // lookup does not leave it open.
                final Cursor _cursor = DBUtil.query(database, _sql, false, null);
                try {
                    // getColumnIndexOrThrow throws if a named column is missing from the result
                    // set.
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");

                    // Only the first row is read; with no matching row the callable returns null,
                    // so the flow emits null for an unknown user.
                    if (_cursor.moveToFirst()) {
                        String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }

                        boolean _tmpIsActive;
                        // Any non-zero stored integer counts as active: 1 gives true and 0 gives
                        // false.
                        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        long _tmpPackageId;
                        _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
                        _result = new SubscriptionEntity(_tmpUserId, _tmpIsActive, _tmpPackageId);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to Room's pool once the callable object is garbage collected.
                _sql.release();
            }
        });
    }
}
