/*
 * Persists DormeTorEntity rows in table_liked_content and reads them back as a coroutine Flow, in
 * the shape of a Room generated DAO. Writes go through an EntityInsertionAdapter whose bind step
 * flattens each of the nine id lists into a string with Converters. Reads turn those strings back
 * into lists with the same Converters instance, so the two directions must stay in step. insert
 * wraps a single upsert in a transaction. getDormeTor binds the user id once and gives Room a
 * Callable that re-reads the first matching row each time the flow runs.
 */
package app.dormetor;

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

public final class DormeTorDaoImpl implements ChannelDao {
    /**
     * Database that both the insertion adapter and the flow query run against; insert and
     * getDormeTor both go through it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and held for the life of this DAO, so every insert uses the
     * same SQL and bind logic.
     */
    private final EntityInsertionAdapter<DormeTorEntity> __insertionAdapterOfDormeTorEntity;

    /**
     * One instance serves both the bind step and the cursor reads, so list to string and string to
     * list go through the same converter object.
     */
    private final Converters converters = new Converters();

    public DormeTorDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The SQL lists ten columns in a fixed order, and bind must fill placeholders 1 to 10 in
        // that same order. Adding or reordering a column means changing createQuery and bind
        // together.
        this.__insertionAdapterOfDormeTorEntity = new EntityInsertionAdapter<DormeTorEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a new row that clashes with an existing row on a primary or
                // unique key replace that row instead of failing, so insert also serves as an
                // update.
                return "INSERT OR REPLACE INTO `table_liked_content` (`userId`,`followedAlbumIds`,`followedArtistIds`,`followedContentIds`,`followedPlaylistIds`,`likedAlbumIds`,`likedArtistIds`,`dormeTorIds`,`likedPlaylistIds`,`mostPlayedIds`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final DormeTorEntity value) {
                // Placeholder 1 is userId. A null id is bound as SQL NULL rather than passed to
                // bindString.
                if (value.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserId());
                }
                // Each list is flattened by Converters.fromLongList. A null result binds SQL NULL,
                // otherwise the string is bound. Placeholders 2 to 10 follow the column order of
                // createQuery.
                final String _tmp = converters.fromLongList(value.getFollowedAlbumIds());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = converters.fromLongList(value.getFollowedArtistIds());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                final String _tmp_2 = converters.fromLongList(value.getFollowedContentIds());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                final String _tmp_3 = converters.fromLongList(value.getFollowedPlaylistIds());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_3);
                }
                final String _tmp_4 = converters.fromLongList(value.getLikedAlbumIds());
                if (_tmp_4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_4);
                }
                final String _tmp_5 = converters.fromLongList(value.getLikedArtistIds());
                if (_tmp_5 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_5);
                }
                final String _tmp_6 = converters.fromLongList(value.getDormeTorIds());
                if (_tmp_6 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_6);
                }
                final String _tmp_7 = converters.fromLongList(value.getLikedPlaylistIds());
                if (_tmp_7 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_7);
                }
                final String _tmp_8 = converters.fromLongList(value.getMostPlayedIds());
                if (_tmp_8 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_8);
                }
            }
        };
    }

    /**
     * Reports no extra type converters for this DAO; the list it returns is always empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final DormeTorEntity userProfileEntity) {
        // Room's guard against running this blocking write inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. setTransactionSuccessful is reached only if
        // insert returns normally, and endTransaction in finally then commits, or rolls back if
        // insert threw.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDormeTorEntity.insert(userProfileEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


    @Override
    public Flow<DormeTorEntity> getDormeTor(final String userID) {
        // Several rows could match, but the Callable reads only the first one. When nothing
        // matches, the flow emits null.
        final String _sql = "select * from table_liked_content where userId= ?";
        // Takes a pooled query object sized for one argument. It is released in finalize below
        // rather than after the first read, because the flow may run it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userID binds SQL NULL. Since `userId = NULL` is never true in SQL, such a query
        // matches no rows and the flow emits null.
        if (userID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userID);
        }
        // createFlow runs the Callable when the flow is collected and again whenever a write, such
        // as insert above, invalidates table_liked_content. The false argument means the query is
        // not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"table_liked_content"}, new Callable<DormeTorEntity>() {
            @Override
            public DormeTorEntity call() throws Exception {
                DormeTorEntity _result = null;
                // false asks DBUtil not to copy the cursor, and null passes no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name, so the order of the select * columns
                    // does not matter, but a missing column throws before any row is read.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfFollowedAlbumIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followedAlbumIds");
                    final int _cursorIndexOfFollowedArtistIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followedArtistIds");
                    final int _cursorIndexOfFollowedContentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followedContentIds");
                    final int _cursorIndexOfFollowedPlaylistIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followedPlaylistIds");
                    final int _cursorIndexOfLikedAlbumIds = CursorUtil.getColumnIndexOrThrow(_cursor, "likedAlbumIds");
                    final int _cursorIndexOfLikedArtistIds = CursorUtil.getColumnIndexOrThrow(_cursor, "likedArtistIds");
                    final int _cursorIndexOfDormeTorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "dormeTorIds");
                    final int _cursorIndexOfLikedPlaylistIds = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPlaylistIds");
                    final int _cursorIndexOfMostPlayedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mostPlayedIds");
                    // Only the first row is mapped; an empty cursor leaves _result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        // Each column is read as null when SQL NULL and as a string otherwise.
                        // Each list column then goes through Converters.toLongList, the reverse of
                        // fromLongList in bind.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfFollowedAlbumIds)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfFollowedAlbumIds);
                        }
                        final List<Long> _tmpFollowedAlbumIds = converters.toLongList(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFollowedArtistIds)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFollowedArtistIds);
                        }
                        final List<Long> _tmpFollowedArtistIds = converters.toLongList(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFollowedContentIds)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFollowedContentIds);
                        }
                        final List<Long> _tmpFollowedContentIds = converters.toLongList(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfFollowedPlaylistIds)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfFollowedPlaylistIds);
                        }
                        final List<Long> _tmpFollowedPlaylistIds = converters.toLongList(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfLikedAlbumIds)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfLikedAlbumIds);
                        }
                        final List<Long> _tmpLikedAlbumIds = converters.toLongList(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLikedArtistIds)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLikedArtistIds);
                        }
                        final List<Long> _tmpLikedArtistIds = converters.toLongList(_tmp_5);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfDormeTorIds)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfDormeTorIds);
                        }
                        final List<Long> _tmpDormeTorIds = converters.toLongList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfLikedPlaylistIds)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfLikedPlaylistIds);
                        }
                        final List<Long> _tmpLikedPlaylistIds = converters.toLongList(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfMostPlayedIds)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfMostPlayedIds);
                        }
                        final List<Long> _tmpMostPlayedIds = converters.toLongList(_tmp_8);
                        // The DormeTorEntity constructor rejects null for every argument. A NULL
                        // userId, or a list column that toLongList returns as null, therefore
                        // makes the read throw instead of giving a partly filled entity.
                        _result = new DormeTorEntity(_tmpUserId,_tmpFollowedAlbumIds,_tmpFollowedArtistIds,_tmpFollowedContentIds,_tmpFollowedPlaylistIds,_tmpLikedAlbumIds,_tmpLikedArtistIds,_tmpDormeTorIds,_tmpLikedPlaylistIds,_tmpMostPlayedIds);
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether mapping succeeds or throws; the query object
                    // stays alive for later runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is handed back only when this Callable is finalized, after the
                // garbage collector finds it unreachable.
                _statement.release();
            }
        });
    }
}
