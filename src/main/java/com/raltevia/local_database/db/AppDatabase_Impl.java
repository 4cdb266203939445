/*
 * Defines an SQLite schema of eight tables and hands out one lazily created data-access object per
 * table group, all built on this database instance. createOpenHelper wraps a delegate in a
 * RoomOpenHelper, and that delegate creates, drops, opens and validates the tables. The table
 * names are listed three more times: in the invalidation tracker, in the expected TableInfo built
 * during validation, and in clearAllTables. These lists and the CREATE statements must stay in
 * step. The DAO getters share the volatile fields and lock on this instance, so each getter
 * returns the same object after its first call.
 */
package com.raltevia.local_database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.config2.ConfigurationDao;
import app.config2.ConfigurationDaoImpl;
import app.downloads.db.DownloadedContentDao;
import app.downloads.db.RoomDownloadedContentDao;
import content.data.HomeContentDao;
import content.data.HomeContentDaoImpl;
import app.dormetor.ChannelDao;
import app.dormetor.DormeTorDaoImpl;
import network.NetworkOperatorsDao;
import network.NetworkOperatorsDaoImpl;
import app.nowplaying2.NowPlayingDao;
import app.nowplaying2.NowPlayingDaoImpl;
import subscription.SubscriptionDao;
import subscription.SubscriptionDaoImpl;
import userdb.FavoriteDao;
import userdb.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each volatile DAO field below starts null and is assigned once, inside its getter's synchronized
 * block. Because the fields are volatile, a thread that reads one without the lock sees either
 * null or a fully constructed object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile ConfigurationDao _configurationDao;

    private volatile NetworkOperatorsDao _networkOperatorsDao;

    // Holds the FavoriteDao that getFavoriteDao returns. Its concrete class is UserDaoImpl.
    private volatile FavoriteDao _userDao;

    private volatile HomeContentDao _homeContentDao;

    // Holds the ChannelDao that getChannelDao returns. Its concrete class is DormeTorDaoImpl.
    private volatile ChannelDao _dormeTorDao;

    private volatile DownloadedContentDao _downloadedContentDao;

    private volatile SubscriptionDao _subscriptionDao;

    private volatile NowPlayingDao _nowPlayingDao;

    // Builds the tracker that records which tables changed, so that observers of those tables can
    // be notified.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // This map is empty, so no table is redirected to a shadow table and each listed name is
        // tracked under its own name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // This map is empty, so no view name expands into base tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These eight names must match the tables created in createAllTables. Changes to a table
        // left out of this list would not be reported to observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Configuration", "Network_Operators", "table_user", "table_home_content", "table_liked_content", "table_downloaded_content", "table_subscription_status", "table_now_playing");
    }

    // Combines the schema delegate with the configured SQLite helper factory. The returned helper
    // is what actually opens the file and drives creation, migration and validation.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate is built with version 3, the schema version requested from SQLite. The two
        // hash strings passed after the delegate are compared with the value stored in
        // room_master_table when the file opens. The first of them is the same literal that
        // createAllTables writes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Runs on a brand-new file, and after dropAllTables during a destructive migration. It
            // leaves the file at the full current schema.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Each column declared here without NOT NULL, such as forceUpdate, has to appear
                // with notNull false in onValidateSchema, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `availableLanguages` TEXT NOT NULL, `defaultFetchSize` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `defaultLang` TEXT NOT NULL, `ip` TEXT NOT NULL, `forceUpdate` INTEGER, `isSkipAllowed` INTEGER, `totalSkips` INTEGER, `totalSkipHours` REAL, `skipMsg` TEXT, `videoAd` TEXT, `dbbsTimeout` INTEGER, `timeStamp` INTEGER NOT NULL, `isVotingForNayiAwaazEnabled` INTEGER, `nayiAwaazTutorialVideoLink` TEXT, `activateAccountMessage` TEXT, `createAccountMessage` TEXT, `activateAccountButton` TEXT, `createAccountButton` TEXT, `whatsAppNumber` TEXT, `webPaymentAllowed` INTEGER, `subscriptionSMSEnabled` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Network_Operators` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `respData` TEXT)");
                // The primary key is a table constraint on the TEXT column userId, so the table
                // keeps one row per userId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_user` (`userId` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `operatorId` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `loginVia` TEXT, `isTrialAvailed` INTEGER NOT NULL, `facebookId` TEXT, `operatorName` TEXT, `fcmToken` TEXT, PRIMARY KEY(`userId`))");
                // roomId is the key, and id is an ordinary NOT NULL column, so the same id may
                // appear in several rows. roomId has no NOT NULL here, which is why its validation
                // entry has notNull false even though it is key position 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_home_content` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `title` TEXT, `contentList` TEXT, `imagePath` TEXT, `contentType` TEXT NOT NULL)");
                // Every column except the key is TEXT NOT NULL, and the table holds one row per
                // userId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_liked_content` (`userId` TEXT NOT NULL, `followedAlbumIds` TEXT NOT NULL, `followedArtistIds` TEXT NOT NULL, `followedContentIds` TEXT NOT NULL, `followedPlaylistIds` TEXT NOT NULL, `likedAlbumIds` TEXT NOT NULL, `likedArtistIds` TEXT NOT NULL, `dormeTorIds` TEXT NOT NULL, `likedPlaylistIds` TEXT NOT NULL, `mostPlayedIds` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                // Here id itself is the primary key, unlike the roomId tables, so the table holds
                // at most one row per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_downloaded_content` (`id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `imagePathSquare` TEXT, `imagePathHorizontal` TEXT, `totalAudioContent` INTEGER, `totalFollowers` INTEGER, `artistsName` TEXT, `categoryId` INTEGER, `artistId` INTEGER, `videoId` INTEGER NOT NULL, `isFree` INTEGER, `localUri` TEXT, `recordLabel` TEXT, PRIMARY KEY(`id`))");
                // This table keeps one row per userId, with isActive and packageId both required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_subscription_status` (`userId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `packageId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // This table has the same roomId key layout as table_home_content, so an id can
                // repeat across rows. localUri and recordLabel appear in the opposite order from
                // table_downloaded_content. That is harmless, because validation matches columns
                // by name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_now_playing` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `imagePathSquare` TEXT, `imagePathHorizontal` TEXT, `totalAudioContent` INTEGER, `totalFollowers` INTEGER, `artistsName` TEXT, `categoryId` INTEGER, `artistId` INTEGER, `videoId` INTEGER NOT NULL, `isFree` INTEGER, `recordLabel` TEXT, `localUri` TEXT, `isPlaying` INTEGER NOT NULL, `albumName` TEXT, `categoryTitle` TEXT, `subCategoryTitle` TEXT, `href` TEXT)");
                // This table holds the identity hash that the open helper checks against the
                // hashes passed to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Because the id is fixed, INSERT OR REPLACE overwrites the single row instead of
                // adding another one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e83dbe7efc288f89bf881082bed3c26b')");
            }

            // Used for destructive migration. It drops the eight data tables but not
            // room_master_table, whose row createAllTables later replaces. The registered
            // callbacks are notified only after all the drops have run.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Configuration`");
                db.execSQL("DROP TABLE IF EXISTS `Network_Operators`");
                db.execSQL("DROP TABLE IF EXISTS `table_user`");
                db.execSQL("DROP TABLE IF EXISTS `table_home_content`");
                db.execSQL("DROP TABLE IF EXISTS `table_liked_content`");
                db.execSQL("DROP TABLE IF EXISTS `table_downloaded_content`");
                db.execSQL("DROP TABLE IF EXISTS `table_subscription_status`");
                db.execSQL("DROP TABLE IF EXISTS `table_now_playing`");
                // mCallbacks is null when no callback was registered. The indexed loop visits each
                // callback in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Creating tables is done in createAllTables, so this method only forwards the
            // creation event to each registered callback.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // The order matters here. mDatabase is set first, then the tracker is initialised on
            // that connection, and only then do callbacks run. As a result, callbacks see a
            // database whose change tracking is already active.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                // Prepares the invalidation tracker's bookkeeping on this connection so that
                // writes to the eight tracked tables are recorded.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // No step is needed after migrations finish.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Before any migration step alters tables, any FTS sync triggers are removed from the
            // file.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected TableInfo for each table and reads the live definition with
            // TableInfo.read. The two are compared in a fixed order. The first table that differs
            // ends the check with a false result, so later tables are not inspected in that call.
            // A true result means all eight tables matched.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The TableInfo.Column arguments are: name, type affinity, notNull, primary-key
                // position, default value and origin. For example, id here gets notNull true and
                // position 1, meaning it is the first and only key column. Ordinary columns get
                // position 0.
                final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(23);
                _columnsConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("availableLanguages", new TableInfo.Column("availableLanguages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("defaultFetchSize", new TableInfo.Column("defaultFetchSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("defaultLang", new TableInfo.Column("defaultLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull is false here because forceUpdate is declared without NOT NULL.
                _columnsConfiguration.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("isSkipAllowed", new TableInfo.Column("isSkipAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("totalSkips", new TableInfo.Column("totalSkips", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // This is the only REAL column in the schema. Its affinity string must stay REAL
                // to match the CREATE statement.
                _columnsConfiguration.put("totalSkipHours", new TableInfo.Column("totalSkipHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("skipMsg", new TableInfo.Column("skipMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("videoAd", new TableInfo.Column("videoAd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("dbbsTimeout", new TableInfo.Column("dbbsTimeout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("isVotingForNayiAwaazEnabled", new TableInfo.Column("isVotingForNayiAwaazEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("nayiAwaazTutorialVideoLink", new TableInfo.Column("nayiAwaazTutorialVideoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("activateAccountMessage", new TableInfo.Column("activateAccountMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("createAccountMessage", new TableInfo.Column("createAccountMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("activateAccountButton", new TableInfo.Column("activateAccountButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("createAccountButton", new TableInfo.Column("createAccountButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("whatsAppNumber", new TableInfo.Column("whatsAppNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("webPaymentAllowed", new TableInfo.Column("webPaymentAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfiguration.put("subscriptionSMSEnabled", new TableInfo.Column("subscriptionSMSEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets state that Configuration is expected to have no foreign keys and no
                // indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
                // Reads the table's current definition from the open file, so the comparison
                // reflects what migrations actually produced.
                final TableInfo _existingConfiguration = TableInfo.read(db, "Configuration");
                // The comparison covers the table name, every column by name and the constraint
                // sets. One differing type, nullability or key position is enough to fail.
                if (!_infoConfiguration.equals(_existingConfiguration)) {
                    // The message prints both the expected and the found definitions, so the
                    // failing column can be read directly from the log.
                    return new RoomOpenHelper.ValidationResult(false, "Configuration(com.raltevia.local_database.db.configuration.ConfigurationEntity).\n"
                            + " Expected:\n" + _infoConfiguration + "\n"
                            + " Found:\n" + _existingConfiguration);
                }
                // Network_Operators has only two columns, and respData is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsNetworkOperators = new HashMap<String, TableInfo.Column>(2);
                _columnsNetworkOperators.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNetworkOperators.put("respData", new TableInfo.Column("respData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkOperators = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNetworkOperators = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNetworkOperators = new TableInfo("Network_Operators", _columnsNetworkOperators, _foreignKeysNetworkOperators, _indicesNetworkOperators);
                final TableInfo _existingNetworkOperators = TableInfo.read(db, "Network_Operators");
                if (!_infoNetworkOperators.equals(_existingNetworkOperators)) {
                    return new RoomOpenHelper.ValidationResult(false, "Network_Operators(com.raltevia.local_database.db.networkoperators.NetworkOperatorsEntity).\n"
                            + " Expected:\n" + _infoNetworkOperators + "\n"
                            + " Found:\n" + _existingNetworkOperators);
                }
                // For table_user, userId is key position 1 and, like msisdn and operatorId, must
                // be non-null.
                final HashMap<String, TableInfo.Column> _columnsTableUser = new HashMap<String, TableInfo.Column>(10);
                _columnsTableUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("operatorId", new TableInfo.Column("operatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("loginVia", new TableInfo.Column("loginVia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("isTrialAvailed", new TableInfo.Column("isTrialAvailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("facebookId", new TableInfo.Column("facebookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableUser = new TableInfo("table_user", _columnsTableUser, _foreignKeysTableUser, _indicesTableUser);
                final TableInfo _existingTableUser = TableInfo.read(db, "table_user");
                if (!_infoTableUser.equals(_existingTableUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_user(com.raltevia.local_database.db.user.UserEntity).\n"
                            + " Expected:\n" + _infoTableUser + "\n"
                            + " Found:\n" + _existingTableUser);
                }
                // roomId shows the nullable-key case: notNull false with key position 1, matching
                // INTEGER PRIMARY KEY AUTOINCREMENT declared without NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsTableHomeContent = new HashMap<String, TableInfo.Column>(6);
                _columnsTableHomeContent.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableHomeContent.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableHomeContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableHomeContent.put("contentList", new TableInfo.Column("contentList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableHomeContent.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableHomeContent.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableHomeContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableHomeContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableHomeContent = new TableInfo("table_home_content", _columnsTableHomeContent, _foreignKeysTableHomeContent, _indicesTableHomeContent);
                final TableInfo _existingTableHomeContent = TableInfo.read(db, "table_home_content");
                if (!_infoTableHomeContent.equals(_existingTableHomeContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_home_content(com.raltevia.local_database.db.home.HomeContentEntity).\n"
                            + " Expected:\n" + _infoTableHomeContent + "\n"
                            + " Found:\n" + _existingTableHomeContent);
                }
                // The variables named TableDormeTor describe the table table_liked_content. All
                // ten of its columns are TEXT, and every one is notNull true.
                final HashMap<String, TableInfo.Column> _columnsTableDormeTor = new HashMap<String, TableInfo.Column>(10);
                _columnsTableDormeTor.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("followedAlbumIds", new TableInfo.Column("followedAlbumIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("followedArtistIds", new TableInfo.Column("followedArtistIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("followedContentIds", new TableInfo.Column("followedContentIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("followedPlaylistIds", new TableInfo.Column("followedPlaylistIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("likedAlbumIds", new TableInfo.Column("likedAlbumIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("likedArtistIds", new TableInfo.Column("likedArtistIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("dormeTorIds", new TableInfo.Column("dormeTorIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("likedPlaylistIds", new TableInfo.Column("likedPlaylistIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDormeTor.put("mostPlayedIds", new TableInfo.Column("mostPlayedIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableDormeTor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableDormeTor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableDormeTor = new TableInfo("table_liked_content", _columnsTableDormeTor, _foreignKeysTableDormeTor, _indicesTableDormeTor);
                final TableInfo _existingTableDormeTor = TableInfo.read(db, "table_liked_content");
                if (!_infoTableDormeTor.equals(_existingTableDormeTor)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_liked_content(com.raltevia.local_database.db.dormetor.DormeTorEntity).\n"
                            + " Expected:\n" + _infoTableDormeTor + "\n"
                            + " Found:\n" + _existingTableDormeTor);
                }
                // For table_downloaded_content, id is notNull true with key position 1, in
                // contrast to the nullable roomId key of the other content tables.
                final HashMap<String, TableInfo.Column> _columnsTableDownloadedContent = new HashMap<String, TableInfo.Column>(14);
                _columnsTableDownloadedContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("imagePathSquare", new TableInfo.Column("imagePathSquare", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("imagePathHorizontal", new TableInfo.Column("imagePathHorizontal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("totalAudioContent", new TableInfo.Column("totalAudioContent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("totalFollowers", new TableInfo.Column("totalFollowers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("artistsName", new TableInfo.Column("artistsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("artistId", new TableInfo.Column("artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // videoId is required here, just as it is in table_now_playing.
                _columnsTableDownloadedContent.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableDownloadedContent.put("recordLabel", new TableInfo.Column("recordLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableDownloadedContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableDownloadedContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableDownloadedContent = new TableInfo("table_downloaded_content", _columnsTableDownloadedContent, _foreignKeysTableDownloadedContent, _indicesTableDownloadedContent);
                final TableInfo _existingTableDownloadedContent = TableInfo.read(db, "table_downloaded_content");
                if (!_infoTableDownloadedContent.equals(_existingTableDownloadedContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_downloaded_content(com.raltevia.local_database.db.downloadedcontent.DownloadedContentEntity).\n"
                            + " Expected:\n" + _infoTableDownloadedContent + "\n"
                            + " Found:\n" + _existingTableDownloadedContent);
                }
                // table_subscription_status has three columns, all required, with userId as its
                // only key column.
                final HashMap<String, TableInfo.Column> _columnsTableSubscriptionStatus = new HashMap<String, TableInfo.Column>(3);
                _columnsTableSubscriptionStatus.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableSubscriptionStatus.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableSubscriptionStatus.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableSubscriptionStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableSubscriptionStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableSubscriptionStatus = new TableInfo("table_subscription_status", _columnsTableSubscriptionStatus, _foreignKeysTableSubscriptionStatus, _indicesTableSubscriptionStatus);
                final TableInfo _existingTableSubscriptionStatus = TableInfo.read(db, "table_subscription_status");
                if (!_infoTableSubscriptionStatus.equals(_existingTableSubscriptionStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_subscription_status(com.raltevia.local_database.db.subscription.SubscriptionEntity).\n"
                            + " Expected:\n" + _infoTableSubscriptionStatus + "\n"
                            + " Found:\n" + _existingTableSubscriptionStatus);
                }
                // The map has 20 entries, one for each column in the table_now_playing CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsTableNowPlaying = new HashMap<String, TableInfo.Column>(20);
                _columnsTableNowPlaying.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("imagePathSquare", new TableInfo.Column("imagePathSquare", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("imagePathHorizontal", new TableInfo.Column("imagePathHorizontal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("totalAudioContent", new TableInfo.Column("totalAudioContent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("totalFollowers", new TableInfo.Column("totalFollowers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("artistsName", new TableInfo.Column("artistsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("artistId", new TableInfo.Column("artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The order of insertion into the map does not matter, because columns are matched
                // by name.
                _columnsTableNowPlaying.put("recordLabel", new TableInfo.Column("recordLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isPlaying is the only NOT NULL column this table has beyond id and videoId.
                _columnsTableNowPlaying.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("subCategoryTitle", new TableInfo.Column("subCategoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableNowPlaying.put("href", new TableInfo.Column("href", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableNowPlaying = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableNowPlaying = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableNowPlaying = new TableInfo("table_now_playing", _columnsTableNowPlaying, _foreignKeysTableNowPlaying, _indicesTableNowPlaying);
                final TableInfo _existingTableNowPlaying = TableInfo.read(db, "table_now_playing");
                if (!_infoTableNowPlaying.equals(_existingTableNowPlaying)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_now_playing(com.raltevia.local_database.db.nowplaying.NowPlayingContent).\n"
                            + " Expected:\n" + _infoTableNowPlaying + "\n"
                            + " Found:\n" + _existingTableNowPlaying);
                }
                // All eight tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e83dbe7efc288f89bf881082bed3c26b", "ff834ca4731b8e46d93868bb2b6ec23a");
        // The SQLite helper receives the app context, the configured file name and the
        // RoomOpenHelper as its callback. The callback is how the delegate methods above get
        // invoked.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // Which SQLite helper implementation is used depends on the factory chosen in the database
        // configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Empties all eight tables in a single transaction, then shrinks the file on disk.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        // Opening the writable database may itself trigger creation or migration on first use.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through the base class rather than through _db, so the
            // base class's own begin logic also runs.
            super.beginTransaction();
            // The deletes run inside one transaction, so either all eight tables are emptied or,
            // if any statement throws, none of them are.
            _db.execSQL("DELETE FROM `Configuration`");
            _db.execSQL("DELETE FROM `Network_Operators`");
            _db.execSQL("DELETE FROM `table_user`");
            _db.execSQL("DELETE FROM `table_home_content`");
            _db.execSQL("DELETE FROM `table_liked_content`");
            _db.execSQL("DELETE FROM `table_downloaded_content`");
            _db.execSQL("DELETE FROM `table_subscription_status`");
            _db.execSQL("DELETE FROM `table_now_playing`");
            // If this line is not reached, endTransaction rolls back every delete.
            super.setTransactionSuccessful();
        } finally {
            // Placing this in finally means the transaction is closed even when a DELETE throws.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller is still within an outer
            // transaction, the rebuild is skipped and only the deletes take effect.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Supplies the automatic migrations as a fixed list of three migration objects.
    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new MigrationFrom1To2(), new MigrationFrom1To3(), new MigrationFrom2To3());
    }

    // The set is empty, meaning none of the automatic migrations needs a spec class.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _specs;
    }

    // Maps each DAO interface to the list of type converters that its implementation reports
    // needing.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NetworkOperatorsDao.class, NetworkOperatorsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteDao.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HomeContentDao.class, HomeContentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ChannelDao.class, DormeTorDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DownloadedContentDao.class, RoomDownloadedContentDao.getRequiredConverters());
        _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDaoImpl.getRequiredConverters());
        // The NowPlayingDao entry takes its list from NowPlayingDaoImpl.getDependencies, unlike
        // the others.
        _typeConvertersMap.put(NowPlayingDao.class, NowPlayingDaoImpl.getDependencies());
        return _typeConvertersMap;
    }

    // Creates the DAO on first call and returns that same instance afterwards. Each implementation
    // receives this database instance.
    @Override
    public ConfigurationDao getConfigurationDao() {
        // This fast path reads the volatile field without locking once the DAO exists.
        if (_configurationDao != null) {
            return _configurationDao;
        } else {
            // Every getter locks on this same instance, so concurrent first calls to different
            // getters also wait for each other.
            synchronized(this) {
                // This second check stops a thread that was waiting for the lock from replacing an
                // instance another thread already built.
                if(_configurationDao == null) {
                    _configurationDao = new ConfigurationDaoImpl(this);
                }
                return _configurationDao;
            }
        }
    }

    // Returns the FavoriteDao, built once as a UserDaoImpl over this database.
    @Override
    public FavoriteDao getFavoriteDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    // Returns the HomeContentDao, built once as a HomeContentDaoImpl.
    @Override
    public HomeContentDao getHomeContentDao() {
        if (_homeContentDao != null) {
            return _homeContentDao;
        } else {
            synchronized(this) {
                if(_homeContentDao == null) {
                    _homeContentDao = new HomeContentDaoImpl(this);
                }
                return _homeContentDao;
            }
        }
    }

    // Returns the ChannelDao held in _dormeTorDao, built once as a DormeTorDaoImpl.
    @Override
    public ChannelDao getChannelDao() {
        if (_dormeTorDao != null) {
            return _dormeTorDao;
        } else {
            synchronized(this) {
                if(_dormeTorDao == null) {
                    _dormeTorDao = new DormeTorDaoImpl(this);
                }
                return _dormeTorDao;
            }
        }
    }

    // Returns the NetworkOperatorsDao, built once as a NetworkOperatorsDaoImpl.
    @Override
    public NetworkOperatorsDao getNetworkOperatorsDao() {
        if (_networkOperatorsDao != null) {
            return _networkOperatorsDao;
        } else {
            synchronized(this) {
                if(_networkOperatorsDao == null) {
                    _networkOperatorsDao = new NetworkOperatorsDaoImpl(this);
                }
                return _networkOperatorsDao;
            }
        }
    }

    // Returns the DownloadedContentDao, built once as a RoomDownloadedContentDao.
    @Override
    public DownloadedContentDao getDownloadedContentDao() {
        if (_downloadedContentDao != null) {
            return _downloadedContentDao;
        } else {
            synchronized(this) {
                if(_downloadedContentDao == null) {
                    _downloadedContentDao = new RoomDownloadedContentDao(this);
                }
                return _downloadedContentDao;
            }
        }
    }

    // Returns the SubscriptionDao, built once as a SubscriptionDaoImpl.
    @Override
    public SubscriptionDao getSubscriptionDao() {
        if (_subscriptionDao != null) {
            return _subscriptionDao;
        } else {
            synchronized(this) {
                if(_subscriptionDao == null) {
                    _subscriptionDao = new SubscriptionDaoImpl(this);
                }
                return _subscriptionDao;
            }
        }
    }

    // Returns the NowPlayingDao, built once as a NowPlayingDaoImpl.
    @Override
    public NowPlayingDao getNowPlayingDao() {
        if (_nowPlayingDao != null) {
            return _nowPlayingDao;
        } else {
            synchronized(this) {
                if(_nowPlayingDao == null) {
                    _nowPlayingDao = new NowPlayingDaoImpl(this);
                }
                return _nowPlayingDao;
            }
        }
    }
}
