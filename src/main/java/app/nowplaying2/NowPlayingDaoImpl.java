/*
 * Implements NowPlayingDao with Room against table_now_playing. Writes go through a prepared
 * INSERT OR REPLACE adapter, so a row that conflicts on a unique key overwrites the old one
 * instead of failing. clear runs a shared DELETE statement. observeAll returns a Flow that queries
 * the whole table again each time Room reports the table changed. replaceAll opens one Room
 * transaction and runs the interface's clear-then-insert body inside it, so a failure rolls back
 * the delete together with the insert.
 */
package app.nowplaying2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class NowPlayingDaoImpl implements NowPlayingDao {
   /**
    * Every query, statement and transaction in this class runs against this one database.
    */
   private final RoomDatabase database;
   /**
    * Built once and reused by every insert call; the adapter compiles its statement on first use.
    */
   private final EntityInsertionAdapter<NowPlayingContent> insertAdapter;
   /**
    * Holds one compiled DELETE for reuse; each acquire in clear must be matched by a release.
    */
   private final SharedSQLiteStatement clearStatement;

   public NowPlayingDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<NowPlayingContent>(database) {
         @Override
         protected String createQuery() {
            // The column list must stay in step with the bind positions below: position 1 is
            // roomId and position 20 is href.
            return "INSERT OR REPLACE INTO `table_now_playing` (`roomId`,`id`,`title`,`type`,`imagePathSquare`,`imagePathHorizontal`,`totalAudioContent`,`totalFollowers`,`artistsName`,`categoryId`,`artistId`,`videoId`,`isFree`,`recordLabel`,`localUri`,`isPlaying`,`albumName`,`categoryTitle`,`subCategoryTitle`,`href`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, NowPlayingContent entity) {
            if (entity.getRoomId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, (long)entity.getRoomId());
            }

            // id, and videoId at position 12, are primitives, so they are bound with no null
            // check.
            statement.bindLong(2, entity.getId());
            if (entity.getTitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getTitle());
            }

            if (entity.getType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getType());
            }

            if (entity.getImagePathSquare() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getImagePathSquare());
            }

            if (entity.getImagePathHorizontal() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getImagePathHorizontal());
            }

            if (entity.getTotalAudioContent() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)entity.getTotalAudioContent());
            }

            if (entity.getTotalFollowers() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)entity.getTotalFollowers());
            }

            if (entity.getArtistsName() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getArtistsName());
            }

            if (entity.getCategoryId() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)entity.getCategoryId());
            }

            if (entity.getArtistId() == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long)entity.getArtistId());
            }

            statement.bindLong(12, entity.getVideoId());
            if (entity.getIsFree() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)entity.getIsFree());
            }

            if (entity.getRecordLabel() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getRecordLabel());
            }

            if (entity.getLocalUri() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getLocalUri());
            }

            // Stored as 1 or 0; observeAll turns any nonzero value back into true.
            statement.bindLong(16, (long)(entity.isPlaying() ? 1 : 0));
            if (entity.getAlbumName() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getAlbumName());
            }

            if (entity.getCategoryTitle() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.getCategoryTitle());
            }

            if (entity.getSubCategoryTitle() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.getSubCategoryTitle());
            }

            if (entity.getHref() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.getHref());
            }

         }
      };
      this.clearStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM table_now_playing";
         }
      };
   }

   /**
    * Always returns the same immutable empty list.
    */
   public static List<Class<?>> getDependencies() {
      return Collections.emptyList();
   }

   @Override
   public void clear() {
      // Room's check fails on the main thread, unless the database allows main-thread queries,
      // because this delete runs synchronously.
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.clearStatement.acquire();
      this.database.beginTransaction();

      // The finally block both ends the transaction and releases the statement. An exception from
      // the delete therefore rolls it back and still returns the statement for reuse.
      try {
         _stmt.executeUpdateDelete();
         // Without this mark, endTransaction would roll the delete back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearStatement.release(_stmt);
      }

   }

   @Override
   public Object insertOrReplace(List<NowPlayingContent> songs, Continuation<? super Unit> continuation) {
      // Passing true makes Room run the callable on its transaction executor and suspend the
      // caller until it finishes.
      return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            NowPlayingDaoImpl.this.database.beginTransaction();

            Unit result;
            try {
               // Inserts the whole list inside a single transaction. An empty list commits no
               // rows. If any row throws, setTransactionSuccessful is skipped, so the earlier rows
               // of the same list roll back too.
               NowPlayingDaoImpl.this.insertAdapter.insert(songs);
               NowPlayingDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               NowPlayingDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Flow<List<NowPlayingContent>> observeAll() {
      String _sql = "select * from table_now_playing";
      int _argCount = 0;
      // The pooled query is acquired once per observeAll call and reused on every rerun of the
      // callable below.
      RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
      // Passing false runs the read outside a transaction. The table-name array tells Room what to
      // watch, so any write to table_now_playing, including clear and insertOrReplace, makes the
      // flow run call() again and emit a fresh full list.
      return CoroutinesRoom.Companion.createFlow(this.database, false, new String[]{"table_now_playing"}, new Callable<List<NowPlayingContent>>() {
         @Override
         public List<NowPlayingContent> call() {
            // Reads every row each time it runs; the cursor is closed in finally, even if a column
            // lookup throws.
            Cursor _cursor = DBUtil.query(NowPlayingDaoImpl.this.database, query, false, null);

            List<NowPlayingContent> result;
            try {
               // Indexes are looked up by column name rather than assumed by position, so the
               // order of columns in the table does not matter. A missing column makes
               // getColumnIndexOrThrow throw.
               int roomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
               int id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int imagePathSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathSquare");
               int imagePathHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathHorizontal");
               int totalAudioContent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAudioContent");
               int totalFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFollowers");
               int artistsName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistsName");
               int categoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
               int artistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
               int videoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
               int isFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
               int recordLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLabel");
               int localUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
               int isPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
               int albumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
               int categoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
               int subCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryTitle");
               int href = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
               // Presized to the row count; an empty table yields an empty list, never null.
               List<NowPlayingContent> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // Each nullable column is tested with isNull before it is read, so a SQL NULL
                  // becomes a Java null rather than 0.
                  Long roomIdValue = !_cursor.isNull(roomId) ? _cursor.getLong(roomId) : null;
                  long idValue = _cursor.getLong(id);
                  String titleValue = !_cursor.isNull(title) ? _cursor.getString(title) : null;
                  String typeValue = !_cursor.isNull(type) ? _cursor.getString(type) : null;
                  String imagePathSquareValue = !_cursor.isNull(imagePathSquare) ? _cursor.getString(imagePathSquare) : null;
                  String imagePathHorizontalValue = !_cursor.isNull(imagePathHorizontal) ? _cursor.getString(imagePathHorizontal) : null;
                  Integer totalAudioContentValue = !_cursor.isNull(totalAudioContent) ? _cursor.getInt(totalAudioContent) : null;
                  Long totalFollowersValue = !_cursor.isNull(totalFollowers) ? _cursor.getLong(totalFollowers) : null;
                  String artistsNameValue = !_cursor.isNull(artistsName) ? _cursor.getString(artistsName) : null;
                  Long categoryIdValue = !_cursor.isNull(categoryId) ? _cursor.getLong(categoryId) : null;
                  Long artistIdValue = !_cursor.isNull(artistId) ? _cursor.getLong(artistId) : null;
                  long videoIdValue = _cursor.getLong(videoId);
                  Integer isFreeValue = !_cursor.isNull(isFree) ? _cursor.getInt(isFree) : null;
                  String recordLabelValue = !_cursor.isNull(recordLabel) ? _cursor.getString(recordLabel) : null;
                  String localUriValue = !_cursor.isNull(localUri) ? _cursor.getString(localUri) : null;
                  // Any nonzero value counts as playing, matching the 1 or 0 that bind writes.
                  boolean isPlayingValue = _cursor.getInt(isPlaying) != 0;
                  String albumNameValue = !_cursor.isNull(albumName) ? _cursor.getString(albumName) : null;
                  String categoryTitleValue = !_cursor.isNull(categoryTitle) ? _cursor.getString(categoryTitle) : null;
                  String subCategoryTitleValue = !_cursor.isNull(subCategoryTitle) ? _cursor.getString(subCategoryTitle) : null;
                  String hrefValue = !_cursor.isNull(href) ? _cursor.getString(href) : null;
                  NowPlayingContent item = new NowPlayingContent(roomIdValue, idValue, titleValue, typeValue, imagePathSquareValue, imagePathHorizontalValue, totalAudioContentValue, totalFollowersValue, artistsNameValue, categoryIdValue, artistIdValue, videoIdValue, isFreeValue, recordLabelValue, localUriValue, isPlayingValue, albumNameValue, categoryTitleValue, subCategoryTitleValue, hrefValue);
                  _result.add(item);
               }

               result = _result;
            } finally {
               _cursor.close();
            }

            return result;
         }

         @Override
         protected void finalize() {
            // Returns the pooled query only once the callable is garbage-collected, so the query
            // stays valid for every re-emission of the flow.
            query.release();
         }
      });
   }

   @Override
   public Object replaceAll(List<NowPlayingContent> list, Continuation<? super Unit> continuation) {
      // withTransaction opens a transaction, runs the lambda with a continuation tied to it, and
      // commits after the lambda returns. If clear or the insert throws, both roll back and the
      // exception reaches the caller. The transactions that clear and insertOrReplace open
      // themselves nest inside this one.
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> replaceAllInTransaction(list, transactionContinuation), continuation);
   }

   // Body of replaceAll; runs the interface's default clear-then-insert inside the transaction.
   private Object replaceAllInTransaction(List<NowPlayingContent> list, Continuation<? super Unit> continuation) {
      return NowPlayingDao.NowPlayingDaoDefaults.replaceAll(this, list, continuation);
   }
}
