/*
 * Implements the home-content store with Room over table_home_content. The constructor builds
 * three reusable pieces once: an insertion adapter and two shared delete statements. Each write
 * method then keeps the same order: assert no suspending transaction, acquire a statement if one
 * is used, begin a transaction, execute, mark success, and in finally end the transaction and
 * release the statement. The read path returns a Flow whose callable re-queries the table and maps
 * each row back to a HomeEntity. A single ContentListConverter turns each entity's content list
 * into a text column on insert and parses it back on read.
 */
package content.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.ContentListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class HomeContentDaoImpl implements HomeContentDao {
  /**
   * Database that every operation runs against; it owns the transactions and backs the observing
   * Flow.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insertAll call; its bind method fills the six placeholders of the insert.
   */
  private final EntityInsertionAdapter<HomeEntity> __insertionAdapterOfHomeEntity;

  /**
   * Shared compiled statement reused across calls; each use must acquire it and release it
   * afterwards, as deleteByContentType does in its finally block.
   */
  private final  SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Follows the same acquire and release rule, used only by clearAll.
   */
  private final   SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Get Room converter objects
   * @return converter objects
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * One converter instance serves both the insert binder and the query mapper, so text written by
   * fromContentList is read back by toContentList of the same object.
   */
  private final ContentListConverter __homeContentConvertri=new ContentListConverter();

  public HomeContentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeEntity = new EntityInsertionAdapter<HomeEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the bind indexes: roomId 1, id 2, title 3, contentList 4, imagePath
        // 5, contentType 6; a row that conflicts on a unique key replaces the existing one instead
        // of failing the batch.
        return "INSERT OR REPLACE INTO `table_home_content` (`roomId`,`id`,`title`,`contentList`,`imagePath`,`contentType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HomeEntity entity) {
        // Each nullable getter is checked first, because a null must be bound with bindNull
        // instead of being passed to bindLong or bindString.
        if (entity.getRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRoomId());
        }
        // id is a primitive long on HomeEntity, so it is always bound without a null check.
        statement.bindLong(2, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // If the converter returns null the column is written as NULL, and the read path later
        // passes that null back into toContentList.
        String _tmp = __homeContentConvertri.fromContentList(entity.getContentList());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImagePath());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentType());
        }
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from table_home_content where contentType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_home_content";
        return _query;
      }
    };
  }

  @Override
  public void clearAll() {
    // Room's guard against running a blocking write inside a coroutine-based transaction on this
    // thread; it runs before the statement is acquired or a transaction begins.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call endTransaction rolls back, so the delete commits only when
      // executeUpdateDelete returns normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<HomeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction: if any row fails, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the whole batch.
      __insertionAdapterOfHomeEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByContentType(final String contentType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    // A null contentType is bound as NULL, and under SQL null rules `contentType = NULL` matches
    // no row, so nothing is deleted.
    if (contentType == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, contentType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }


  @Override
  public Flow<List<HomeEntity>> observeByContentType(final String contentType) {
    // Returns at most 20 rows; the same null rule applies, so a null contentType yields an empty
    // list.
    final String _sql = "select * from table_home_content where contentType = ?  limit 20";
    final int _statementSize = 1;
    // Acquired once here and reused every time the Flow re-runs the callable; it is released in
    // finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    // The Flow re-runs the callable whenever Room reports a change to table_home_content; false
    // means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"table_home_content"}, new Callable<List<HomeEntity>>() {
      @Override
      public List<HomeEntity> call()  {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run and throw if a column is missing, so a
          // schema mismatch fails instead of reading the wrong column.
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentList = CursorUtil.getColumnIndexOrThrow(_cursor, "contentList");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final List<HomeEntity> _result = new ArrayList<HomeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeEntity _item;
            final Long _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfContentList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfContentList);
            }
            final List<ContentEntity> _tmpContentList= __homeContentConvertri.toContentList(_tmp);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }

                // HomeEntity rejects a null contentType; the WHERE clause only matches rows whose
                // contentType equals a non-null bound value, so every row reaching here has one.
                _item = new HomeEntity(_tmpRoomId,_tmpId,_tmpTitle,_tmpContentList,_tmpImagePath,_tmpContentType);

            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query only when the callable object is finalized, since the Flow may call
        // it many times.
        _statement.release();
      }
    });
  }


}
