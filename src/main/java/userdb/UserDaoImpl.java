/*
 * Provides Room data access for table_user, all through one database handle. Inserts go through an
 * INSERT OR REPLACE adapter and deletes through a reusable statement; both run synchronously, each
 * in its own transaction. observeUser returns a Flow that re-reads the first row whenever
 * table_user changes. A row that clashes with an existing unique key replaces the old row instead
 * of failing.
 */
package userdb;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import user.UserEntity;

public final class UserDaoImpl implements FavoriteDao {
    /**
     * Owns the transactions and table invalidation tracking that all three operations rely on.
     */
    private final RoomDatabase database;

    /**
     * Compiles the insert once and binds each UserEntity into its ten placeholders.
     */
    private final EntityInsertionAdapter<UserEntity> insertionAdapter;

    /**
     * Compiled once and shared; every acquire must be paired with a release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public UserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers 1 to 10 that bind() uses.
                return "INSERT OR REPLACE INTO `table_user` (`userId`,`msisdn`,`operatorId`,`email`,`name`,`loginVia`,`isTrialAvailed`,`facebookId`,`operatorName`,`fcmToken`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserEntity userEntity) {
                // Each nullable string column binds NULL when its getter returns null, otherwise
                // the string.
                if (userEntity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userEntity.getUserId());
                }
                if (userEntity.getMsisdn() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userEntity.getMsisdn());
                }
                // operatorId is a primitive, so it is always bound and never NULL.
                supportSQLiteStatement.bindLong(3, (long) userEntity.getOperatorId());
                if (userEntity.getEmail() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userEntity.getEmail());
                }
                if (userEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userEntity.getName());
                }
                if (userEntity.getLoginVia() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, userEntity.getLoginVia());
                }
                // The boolean is stored as 1 or 0; call() reads it back as true for any non-zero
                // value.
                supportSQLiteStatement.bindLong(7, userEntity.isTrialAvailed() ? 1L : 0L);
                if (userEntity.getFacebookId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, userEntity.getFacebookId());
                }
                if (userEntity.getOperatorName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, userEntity.getOperatorName());
                }
                if (userEntity.getFcmToken() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, userEntity.getFcmToken());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row in the table.
                return "delete from table_user";
            }
        };
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public void insert(final UserEntity userEntity) {
        // This write blocks, so it refuses to run while a coroutine-based transaction is active.
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only if the insert returns. If the insert throws,
        // endTransaction in finally rolls the write back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(userEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<UserEntity> observeUser() {
        // The query takes zero bound arguments, and LIMIT 1 yields at most one row.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from table_user limit 1", 0);
        // The Flow watches table_user and re-runs call() after each change there; false means the
        // read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"table_user"}, new Callable<UserEntity>() {

            // The pooled query is released only when this callable is garbage-collected, because
            // every re-run of the Flow reuses it.
            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public UserEntity call() {
                UserEntity userEntity;
                // The cursor is read directly, with no copy and no cancellation signal.
                Cursor query = DBUtil.query(UserDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "msisdn");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "operatorId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "loginVia");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isTrialAvailed");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "facebookId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "operatorName");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "fcmToken");
                    // An empty table makes the Flow emit null.
                    if (query.moveToFirst()) {
                        // Constructor arguments follow the column order. operatorId is read with
                        // getInt, and isTrialAvailed is true for any non-zero value.
                        userEntity = new UserEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                    } else {
                        userEntity = null;
                    }
                    return userEntity;
                } finally {
                    // The cursor is closed even if building the entity throws.
                    query.close();
                }
            }
        });
    }

    @Override
    public int deleteUser() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction opens and is returned
        // in finally.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // Returns the number of rows removed: 0 for an empty table, 1 when one user was
            // stored.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            // Returning the statement here lets later deletes reuse it, even after a failed
            // delete.
            this.deleteStatement.release(acquire);
        }
    }
}
