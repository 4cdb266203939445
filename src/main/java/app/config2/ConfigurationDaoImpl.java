/*
 * Reads and writes the configuration table through Room, turning SQL columns into Configuration
 * objects and back. Five suspend-style readers each acquire a pooled query for one column of the
 * first row. Each runs that query through CoroutinesRoom.execute with a cancellation signal and
 * releases it in a finally block. getConfigurationFlow instead builds a Flow that reruns its query
 * whenever the Configuration table changes, so it keeps its query until the Callable is
 * garbage-collected. saveConfiguration writes through an EntityInsertionAdapter inside a
 * transaction; booleans travel as 0/1 integers and the language list as converter text.
 */
package app.config2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.Language;

import converter.LanguageListConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigurationDaoImpl implements ConfigurationDao {
    /**
     * Every query, the Flow and the transaction in saveConfiguration run against this database; it
     * is assigned once in the constructor.
     */
    private final RoomDatabase database;
    /**
     * Created once in the constructor with the INSERT OR REPLACE statement and the binder that
     * maps each field to its column position.
     */
    private final EntityInsertionAdapter<Configuration> insertionAdapter;
    /**
     * One converter instance serves both directions: fromList when binding the insert and toList
     * when rebuilding a row. As a result, text written by one path is parsed by the same converter
     * on the other.
     */
    private final LanguageListConverter languageConverter = new LanguageListConverter();

    /**
     * Yields the skipMsg of the first row, or null when the table is empty or the column is NULL.
     * The Object return and Continuation parameter are the Java-facing form of a Kotlin suspend
     * function: the result is either the value or the coroutine-suspended marker.
     */
    @Override
    public Object getSkipMsg(Continuation<? super String> continuation) {
        // acquire takes the SQL and the number of bind arguments, here 0. The pooled query must be
        // released once after use, which the finally block below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select skipMsg from Configuration LIMIT 1 ", 0);
        // false means no transaction is opened. The cancellation signal lets a cancelled coroutine
        // abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override // java.util.concurrent.Callable
            public String call() throws Exception {
                Cursor cursor = DBUtil.query(ConfigurationDaoImpl.this.database, statement, false, null);
                try {
                    // moveToFirst is false on an empty result, and the isNull test keeps a NULL
                    // cell from reaching getString, so both cases end in null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getString(0);
                    }
                    return null;
                } finally {
                    // The cursor is closed and the query released even when reading throws, so a
                    // failed read still returns the query to the pool.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same pattern as getSkipMsg but for a floating-point column. It yields null for no row or a
     * NULL cell, and otherwise the boxed value; for example, a stored 1.5 yields Double 1.5.
     */
    @Override
    public Object getTotalSkipHours(Continuation<? super Double> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select totalSkipHours from Configuration LIMIT 1 ", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Double>() {
            @Override // java.util.concurrent.Callable
            public Double call() throws Exception {
                Double totalSkipHours;
                Cursor cursor = DBUtil.query(ConfigurationDaoImpl.this.database, statement, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        // Testing isNull first keeps a NULL cell from being read as a number by
                        // getDouble.
                        if (cursor.isNull(0)) {
                            totalSkipHours = null;
                        } else {
                            totalSkipHours = Double.valueOf(cursor.getDouble(0));
                        }
                        return totalSkipHours;
                    }
                    return null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that emits the first Configuration row as an object, or null when the table
     * is empty. Room reruns the Callable and emits again after each write to a table named in the
     * array. The query has no LIMIT, but only the row reached by moveToFirst is read.
     */
    @Override
    public Flow<Configuration> getConfigurationFlow() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Configuration", 0);
        // false means no transaction; the String array lists the tables whose invalidation
        // triggers a new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Configuration"}, new Callable<Configuration>() {
            @Override // java.util.concurrent.Callable
            public Configuration call() throws Exception {
                Cursor cursor = DBUtil.query(ConfigurationDaoImpl.this.database, statement, false, null);
                try {
                    // Column indices are looked up by name on every run. getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks any of these names, so
                    // renaming a column makes every emission fail.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int availableLanguagesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "availableLanguages");
                    int defaultFetchSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultFetchSize");
                    int countryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
                    int defaultLangColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLang");
                    int ipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
                    int forceUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forceUpdate");
                    int isSkipAllowedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSkipAllowed");
                    int totalSkipsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalSkips");
                    int totalSkipHoursColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalSkipHours");
                    int skipMsgColumn = CursorUtil.getColumnIndexOrThrow(cursor, "skipMsg");
                    int videoAdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoAd");
                    int dbbsTimeoutColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dbbsTimeout");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int votingEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isVotingForNayiAwaazEnabled");
                    int tutorialVideoLinkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nayiAwaazTutorialVideoLink");
                    int activateAccountMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activateAccountMessage");
                    int createAccountMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createAccountMessage");
                    int activateAccountButtonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activateAccountButton");
                    int createAccountButtonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createAccountButton");
                    int whatsAppNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatsAppNumber");
                    int webPaymentAllowedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "webPaymentAllowed");
                    // The column is spelled subscriptionSMSEnabled here, the same as in the INSERT
                    // and in getSubscriptionSmsEnabled.
                    int subscriptionSmsEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionSMSEnabled");
                    Configuration configuration = null;
                    // On an empty table this branch is skipped, and the null assigned above is
                    // what the Flow emits.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        // A NULL languages cell is handed to toList as null; what that produces
                        // depends on the converter.
                        String languagesValue = cursor.isNull(availableLanguagesColumn) ? null : cursor.getString(availableLanguagesColumn);
                        List<Language> availableLanguages = ConfigurationDaoImpl.this.languageConverter.toList(languagesValue);
                        int defaultFetchSize = cursor.getInt(defaultFetchSizeColumn);
                        int countryId = cursor.getInt(countryIdColumn);
                        // A NULL in defaultLang or ip reaches the Configuration constructor's
                        // not-null check, which throws and fails this emission.
                        String defaultLang = cursor.isNull(defaultLangColumn) ? null : cursor.getString(defaultLangColumn);
                        String ip = cursor.isNull(ipColumn) ? null : cursor.getString(ipColumn);
                        // Booleans are stored as integers: NULL stays null, 0 becomes false and
                        // any other value becomes true. For example, a stored 2 reads as true.
                        Integer forceUpdateValue = cursor.isNull(forceUpdateColumn) ? null : Integer.valueOf(cursor.getInt(forceUpdateColumn));
                        Boolean forceUpdate = forceUpdateValue == null ? null : Boolean.valueOf(forceUpdateValue.intValue() != 0);
                        Integer isSkipAllowedValue = cursor.isNull(isSkipAllowedColumn) ? null : Integer.valueOf(cursor.getInt(isSkipAllowedColumn));
                        Boolean isSkipAllowed = isSkipAllowedValue == null ? null : Boolean.valueOf(isSkipAllowedValue.intValue() != 0);
                        Integer totalSkips = cursor.isNull(totalSkipsColumn) ? null : Integer.valueOf(cursor.getInt(totalSkipsColumn));
                        Double totalSkipHours = cursor.isNull(totalSkipHoursColumn) ? null : Double.valueOf(cursor.getDouble(totalSkipHoursColumn));
                        String skipMsg = cursor.isNull(skipMsgColumn) ? null : cursor.getString(skipMsgColumn);
                        String videoAd = cursor.isNull(videoAdColumn) ? null : cursor.getString(videoAdColumn);
                        Long dbbsTimeout = cursor.isNull(dbbsTimeoutColumn) ? null : Long.valueOf(cursor.getLong(dbbsTimeoutColumn));
                        // Read with no NULL test because the field is a primitive long.
                        long timeStamp = cursor.getLong(timeStampColumn);
                        Integer votingEnabledValue = cursor.isNull(votingEnabledColumn) ? null : Integer.valueOf(cursor.getInt(votingEnabledColumn));
                        Boolean votingEnabled = votingEnabledValue == null ? null : Boolean.valueOf(votingEnabledValue.intValue() != 0);
                        String tutorialVideoLink = cursor.isNull(tutorialVideoLinkColumn) ? null : cursor.getString(tutorialVideoLinkColumn);
                        String activateAccountMessage = cursor.isNull(activateAccountMessageColumn) ? null : cursor.getString(activateAccountMessageColumn);
                        String createAccountMessage = cursor.isNull(createAccountMessageColumn) ? null : cursor.getString(createAccountMessageColumn);
                        String activateAccountButton = cursor.isNull(activateAccountButtonColumn) ? null : cursor.getString(activateAccountButtonColumn);
                        String createAccountButton = cursor.isNull(createAccountButtonColumn) ? null : cursor.getString(createAccountButtonColumn);
                        String whatsAppNumber = cursor.isNull(whatsAppNumberColumn) ? null : cursor.getString(whatsAppNumberColumn);
                        Integer webPaymentAllowedValue = cursor.isNull(webPaymentAllowedColumn) ? null : Integer.valueOf(cursor.getInt(webPaymentAllowedColumn));
                        Boolean webPaymentAllowed = webPaymentAllowedValue == null ? null : Boolean.valueOf(webPaymentAllowedValue.intValue() != 0);
                        // Kept as an Integer with no Boolean mapping, matching how the binder
                        // writes it.
                        Integer subscriptionSmsEnabled = cursor.isNull(subscriptionSmsEnabledColumn) ? null : Integer.valueOf(cursor.getInt(subscriptionSmsEnabledColumn));
                        // Arguments follow the constructor's order, which matches the column order
                        // of the INSERT in the insertion adapter.
                        configuration = new Configuration(id, availableLanguages, defaultFetchSize, countryId, defaultLang, ip, forceUpdate, isSkipAllowed, totalSkips, totalSkipHours, skipMsg, videoAd, dbbsTimeout, timeStamp, votingEnabled, tutorialVideoLink, activateAccountMessage, createAccountMessage, activateAccountButton, createAccountButton, whatsAppNumber, webPaymentAllowed, subscriptionSmsEnabled);
                    }
                    return configuration;
                } finally {
                    // Only the cursor is closed per run, because the same query object is reused
                    // for every later emission.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing here rather than after each call keeps the shared query usable for as
                // long as the Flow's Callable can still run. The query returns to the pool only
                // once that Callable is garbage-collected.
                statement.release();
            }
        });
    }

    /**
     * Yields null when there is no row or the cell is NULL. Otherwise it yields true for any
     * nonzero stored integer and false for 0.
     */
    @Override
    public Object getIsSkipAllowed(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select isSkipAllowed from Configuration LIMIT 1 ", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override // java.util.concurrent.Callable
            public Boolean call() throws Exception {
                Boolean allowed;
                Cursor cursor = DBUtil.query(ConfigurationDaoImpl.this.database, statement, false, null);
                try {
                    // Stays null unless the first row exists and its cell is non-NULL.
                    Boolean result = null;
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            if (value.intValue() != 0) {
                                allowed = true;
                            } else {
                                allowed = false;
                            }
                            result = allowed;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The insertion adapter is created against the same database it receives, so its statement and
     * the queries share one connection source.
     */
    public ConfigurationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Configuration>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE removes any existing row that conflicts on a unique constraint
                // and writes the new one instead of failing. nullif(?, 0) turns an id of 0 into
                // NULL, so a record with id 0 is inserted without an explicit id, while any other
                // id is written as given. The 23 placeholders line up with the 23 listed columns
                // and with the bind indices below.
                return "INSERT OR REPLACE INTO `Configuration` (`id`,`availableLanguages`,`defaultFetchSize`,`countryId`,`defaultLang`,`ip`,`forceUpdate`,`isSkipAllowed`,`totalSkips`,`totalSkipHours`,`skipMsg`,`videoAd`,`dbbsTimeout`,`timeStamp`,`isVotingForNayiAwaazEnabled`,`nayiAwaazTutorialVideoLink`,`activateAccountMessage`,`createAccountMessage`,`activateAccountButton`,`createAccountButton`,`whatsAppNumber`,`webPaymentAllowed`,`subscriptionSMSEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Configuration configuration) {
                // Index 1 feeds nullif(?, 0), so an id of 0 bound here ends up as NULL in SQL.
                supportSQLiteStatement.bindLong(1, configuration.getId());
                // The language list is turned into one string; a null result from the converter
                // binds NULL.
                String languages = ConfigurationDaoImpl.this.languageConverter.fromList(configuration.getAvailableLanguages());
                if (languages == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, languages);
                }
                supportSQLiteStatement.bindLong(3, configuration.getDefaultFetchSize());
                supportSQLiteStatement.bindLong(4, configuration.getCountryId());
                if (configuration.getDefaultLang() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, configuration.getDefaultLang());
                }
                if (configuration.getIp() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, configuration.getIp());
                }
                Integer subscriptionSmsEnabled = null;
                // Booleans go out as 1 or 0, and null goes out as NULL; this is the reverse of the
                // read mapping in getConfigurationFlow, where any nonzero value means true.
                Integer forceUpdate = configuration.getForceUpdate() == null ? null : Integer.valueOf(configuration.getForceUpdate().booleanValue() ? 1 : 0);
                if (forceUpdate == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, forceUpdate.intValue());
                }
                Integer isSkipAllowed = configuration.getIsSkipAllowed() == null ? null : Integer.valueOf(configuration.getIsSkipAllowed().booleanValue() ? 1 : 0);
                if (isSkipAllowed == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, isSkipAllowed.intValue());
                }
                if (configuration.getTotalSkips() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, configuration.getTotalSkips().intValue());
                }
                if (configuration.getTotalSkipHours() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindDouble(10, configuration.getTotalSkipHours().doubleValue());
                }
                if (configuration.getSkipMsg() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, configuration.getSkipMsg());
                }
                if (configuration.getVideoAd() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, configuration.getVideoAd());
                }
                if (configuration.getDbbsTimeout() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, configuration.getDbbsTimeout().longValue());
                }
                // timeStamp is primitive, so it is always bound as a number.
                supportSQLiteStatement.bindLong(14, configuration.getTimeStamp());
                Integer votingEnabled = configuration.isVotingForNayiAwaazEnabled() == null ? null : Integer.valueOf(configuration.isVotingForNayiAwaazEnabled().booleanValue() ? 1 : 0);
                if (votingEnabled == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, votingEnabled.intValue());
                }
                if (configuration.getNayiAwaazTutorialVideoLink() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, configuration.getNayiAwaazTutorialVideoLink());
                }
                if (configuration.getActivateAccountMessage() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, configuration.getActivateAccountMessage());
                }
                if (configuration.getCreateAccountMessage() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, configuration.getCreateAccountMessage());
                }
                if (configuration.getActivateAccountButton() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, configuration.getActivateAccountButton());
                }
                if (configuration.getCreateAccountButton() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, configuration.getCreateAccountButton());
                }
                if (configuration.getWhatsAppNumber() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, configuration.getWhatsAppNumber());
                }
                Integer webPaymentAllowed = configuration.getWebPaymentAllowed() == null ? null : Integer.valueOf(configuration.getWebPaymentAllowed().booleanValue() ? 1 : 0);
                if (webPaymentAllowed == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindLong(22, webPaymentAllowed.intValue());
                }
                // Copied through as a plain integer, with null left as null so the check below
                // binds NULL.
                if (configuration.getSubscriptionSmsEnabled() != null) {
                    subscriptionSmsEnabled = Integer.valueOf(configuration.getSubscriptionSmsEnabled().intValue());
                }
                if (subscriptionSmsEnabled == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindLong(23, subscriptionSmsEnabled.intValue());
                }
            }
        };
    }

    /**
     * Reports to Room that this DAO declares no required type converters; the language converter
     * is created as a field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Yields the first row's totalSkips as an Integer, or null for an empty table or a NULL cell.
     */
    @Override
    public Object getTotalSkips(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select totalSkips from Configuration LIMIT 1 ", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(ConfigurationDaoImpl.this.database, statement, false, null);
                try {
                    // Testing isNull first keeps a NULL cell from being returned as a number.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return Integer.valueOf(cursor.getInt(0));
                    }
                    return null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads the subscriptionSMSEnabled column of the first row. It yields the stored integer, or
     * null when the table is empty or the cell is NULL.
     */
    @Override
    public Object getSubscriptionSmsEnabled(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select subscriptionSMSEnabled from Configuration LIMIT 1 ", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(ConfigurationDaoImpl.this.database, statement, false, null);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return Integer.valueOf(cursor.getInt(0));
                    }
                    return null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes the record and yields Unit when done. Passing true tells CoroutinesRoom the Callable
     * is a transactional write, so it runs on Room's transaction executor; no cancellation signal
     * is used.
     */
    @Override
    public Object saveConfiguration(final Configuration configuration, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally rolls the write back. Only a call that reaches setTransactionSuccessful
                // commits.
                ConfigurationDaoImpl.this.database.beginTransaction();
                try {
                    // Binds the record through the adapter's bind method and runs the INSERT OR
                    // REPLACE.
                    ConfigurationDaoImpl.this.insertionAdapter.insert(configuration);
                    ConfigurationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConfigurationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
