/*
 * Room-backed implementation of the operator DAO. The constructor prepares an insertion adapter
 * that writes an entity's id, plus its respData list turned into a string by Converters, into the
 * Network_Operators table. loadAll wraps a query in a Flow that Room re-runs whenever that table
 * changes, mapping the first row back into an entity. insert writes one entity inside a
 * transaction.
 */
package network;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings( {"unchecked", "deprecation"}) public final class NetworkOperatorsDaoImpl implements NetworkOperatorsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NetworkOperatorsEntity> __insertionAdapterOfNetworkOperatorsEntity;

  private final Converters __converters = new Converters();

  public NetworkOperatorsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetworkOperatorsEntity = new EntityInsertionAdapter<NetworkOperatorsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL. OR REPLACE overwrites a conflicting row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `Network_Operators` (`id`,`respData`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NetworkOperatorsEntity value) {
        statement.bindLong(1, value.getId());
        // The converter may return null; that case is bound as SQL NULL, the other case as text.
        final String _tmp = __converters.fromRespDataList(value.getRespData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<NetworkOperatorsEntity>loadAll() {
    final String _sql = "select * from Network_Operators";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction. The table-name array tells Room
    // which table changes must re-run the Callable and emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Network_Operators"}, new Callable<NetworkOperatorsEntity>() {
      @Override
      public NetworkOperatorsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRespData = CursorUtil.getColumnIndexOrThrow(_cursor, "respData");
          final NetworkOperatorsEntity _result;
          // Only the first row is read, and any later rows are ignored. An empty table makes the
          // Callable return null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<RespDataDb> _tmpRespData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRespData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRespData);
            }
            // A NULL column reaches the converter as a null string, so the converter decides what
            // list, if any, the entity gets.
            _tmpRespData = __converters.toRespDataList(_tmp);
            _result = new NetworkOperatorsEntity(_tmpId,_tmpRespData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is released only when this Callable is finalized, because the Flow
      // may run the same statement many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final NetworkOperatorsEntity task) {
    // This blocking method must not run inside a suspending transaction; Room's assert throws in
    // that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetworkOperatorsEntity.insert(task);
      // Success is marked only after the insert returns. If the insert throws, endTransaction runs
      // without this mark and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
