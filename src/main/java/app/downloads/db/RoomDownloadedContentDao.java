/*
 * Implements DownloadedContentDao on Room for table_downloaded_content. The constructor builds two
 * reusable statement adapters over the shared RoomDatabase: one writes a whole entity with INSERT
 * OR REPLACE, the other deletes by id. insert and delete run their adapter inside a blocking
 * transaction, while observeAll returns a Flow that queries every row and is re-run when Room sees
 * that table change, so writes through insert or delete make active collectors receive a fresh
 * list. Column names and positions in the SQL, the binding code and the reading code must all
 * match the entity's fields exactly.
 */
package app.downloads.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class RoomDownloadedContentDao implements DownloadedContentDao {
  /**
   * Database that every statement and transaction goes through; also the source of the
   * table-change notifications observeAll relies on.
   */
  private final RoomDatabase __db;

  /**
   * Prepared statement reused by each insert call.
   */
  private final EntityInsertionAdapter<DownloadedContentEntity> __insertAdapterOfDownloadedContentEntity;

  /**
   * Prepared delete-by-id statement reused by each delete call.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadedContentEntity> __deleteAdapterOfDownloadedContentEntity;

  public RoomDownloadedContentDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDownloadedContentEntity = new EntityInsertionAdapter<DownloadedContentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a uniqueness conflict into replacing the existing row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `table_downloaded_content` (`id`,`title`,`type`,`imagePathSquare`,`imagePathHorizontal`,`totalAudioContent`,`totalFollowers`,`artistsName`,`categoryId`,`artistId`,`videoId`,`isFree`,`localUri`,`recordLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above, from 1 for id to 14 for
      // recordLabel. Each nullable getter is checked first because a missing value must go through
      // bindNull; boxed Integer and Long values are unboxed into bindLong.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DownloadedContentEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getImagePathSquare() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImagePathSquare());
        }
        if (entity.getImagePathHorizontal() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImagePathHorizontal());
        }
        if (entity.getTotalAudioContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTotalAudioContent());
        }
        if (entity.getTotalFollowers() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTotalFollowers());
        }
        if (entity.getArtistsName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getArtistsName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCategoryId());
        }
        if (entity.getArtistId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getArtistId());
        }
        // Primitive, so bound directly with no null check, like id at position 1.
        statement.bindLong(11, entity.getVideoId());
        if (entity.isFree() == null) {
          statement.bindNull(12);
        } else {
          // The Integer is widened to long, so any value, including 0 and negatives, is stored
          // unchanged.
          statement.bindLong(12, entity.isFree());
        }
        if (entity.getLocalUri() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLocalUri());
        }
        if (entity.getRecordLabel() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRecordLabel());
        }
      }
    };
    this.__deleteAdapterOfDownloadedContentEntity = new EntityDeletionOrUpdateAdapter<DownloadedContentEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched; the entity's other fields are ignored, and an id that is not present
        // deletes nothing without raising an error.
        return "DELETE FROM `table_downloaded_content` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DownloadedContentEntity entity) {
        // Binds the same getId value that insert writes at position 1.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final DownloadedContentEntity data) {
    // Room's guard against calling this blocking method from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Marking success before endTransaction commits; if the insert throws, finally ends the
    // transaction unmarked and Room rolls it back.
    __db.beginTransaction();
    try {
      __insertAdapterOfDownloadedContentEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadedContentEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete; the affected-row count it returns is
      // discarded.
      __deleteAdapterOfDownloadedContentEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DownloadedContentEntity>> observeAll() {
    // No WHERE or ORDER BY, so every row comes back in whatever order SQLite yields.
    final String _sql = "select * from table_downloaded_content";
    // Borrows a pooled query with zero bind arguments; it is kept for the Flow's whole life
    // because the callable re-runs it on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table-name array is what Room
    // watches, so only writes to table_downloaded_content trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"table_downloaded_content"}, new Callable<List<DownloadedContentEntity>>() {
      @Override
      public List<DownloadedContentEntity> call() throws Exception {
        // Runs once per emission; false and null mean the cursor is not copied and no cancellation
        // signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run instead of assumed from position, and a
          // missing column throws instead of silently reading the wrong data.
          final int _cursorIndentOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndentOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndentOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndentOfImagePathSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathSquare");
          final int _cursorIndentOfImagePathHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathHorizontal");
          final int _cursorIndentOfTotalAudioContent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAudioContent");
          final int _cursorIndentOfTotalFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFollowers");
          final int _cursorIndentOfArtistsName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistsName");
          final int _cursorIndentOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndentOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndentOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndentOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndentOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
          final int _cursorIndentOfRecordLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLabel");
          // Pre-sized to the row count; an empty table yields an empty list, never null.
          final List<DownloadedContentEntity> _result = new ArrayList<DownloadedContentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadedContentEntity _item;
            final long _tmpId;
            // Primitive columns are read without an isNull check.
            _tmpId = _cursor.getLong(_cursorIndentOfId);
            final String _tmpTitle;
            // Each nullable column is tested with isNull first because getInt and getLong cannot
            // return null; the check keeps SQL NULL as a null field instead of a number.
            if (_cursor.isNull(_cursorIndentOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndentOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndentOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndentOfType);
            }
            final String _tmpImagePathSquare;
            if (_cursor.isNull(_cursorIndentOfImagePathSquare)) {
              _tmpImagePathSquare = null;
            } else {
              _tmpImagePathSquare = _cursor.getString(_cursorIndentOfImagePathSquare);
            }
            final String _tmpImagePathHorizontal;
            if (_cursor.isNull(_cursorIndentOfImagePathHorizontal)) {
              _tmpImagePathHorizontal = null;
            } else {
              _tmpImagePathHorizontal = _cursor.getString(_cursorIndentOfImagePathHorizontal);
            }
            final Integer _tmpTotalAudioContent;
            if (_cursor.isNull(_cursorIndentOfTotalAudioContent)) {
              _tmpTotalAudioContent = null;
            } else {
              // getInt matches the Integer field type, the counterpart of the widening bindLong
              // used on insert.
              _tmpTotalAudioContent = _cursor.getInt(_cursorIndentOfTotalAudioContent);
            }
            final Long _tmpTotalFollowers;
            if (_cursor.isNull(_cursorIndentOfTotalFollowers)) {
              _tmpTotalFollowers = null;
            } else {
              _tmpTotalFollowers = _cursor.getLong(_cursorIndentOfTotalFollowers);
            }
            final String _tmpArtistsName;
            if (_cursor.isNull(_cursorIndentOfArtistsName)) {
              _tmpArtistsName = null;
            } else {
              _tmpArtistsName = _cursor.getString(_cursorIndentOfArtistsName);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndentOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndentOfCategoryId);
            }
            final Long _tmpArtistId;
            if (_cursor.isNull(_cursorIndentOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getLong(_cursorIndentOfArtistId);
            }
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndentOfVideoId);
            final Integer _tmpIsFree;
            if (_cursor.isNull(_cursorIndentOfIsFree)) {
              _tmpIsFree = null;
            } else {
              _tmpIsFree = _cursor.getInt(_cursorIndentOfIsFree);
            }
            final String _tmpLocalUri;
            if (_cursor.isNull(_cursorIndentOfLocalUri)) {
              _tmpLocalUri = null;
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndentOfLocalUri);
            }
            final String _tmpRecordLabel;
            if (_cursor.isNull(_cursorIndentOfRecordLabel)) {
              _tmpRecordLabel = null;
            } else {
              _tmpRecordLabel = _cursor.getString(_cursorIndentOfRecordLabel);
            }
            // Argument order must match the entity constructor; adjacent parameters of the same
            // type would still compile if swapped.
            _item = new DownloadedContentEntity(_tmpId,_tmpTitle,_tmpType,_tmpImagePathSquare,_tmpImagePathHorizontal,_tmpTotalAudioContent,_tmpTotalFollowers,_tmpArtistsName,_tmpCategoryId,_tmpArtistId,_tmpVideoId,_tmpIsFree,_tmpLocalUri,_tmpRecordLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when a lookup or read throws, so a failed emission does not leak the
          // cursor.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, since the Flow may
      // re-run it for as long as it is referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty: every field is a type Room stores directly, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
