/*
 * Room database declaration with one abstract getter for each DAO; Room generates the subclass
 * that implements the getters, so every DAO works on this same database.
 */
package com.raltevia.local_database.db;

import androidx.room.RoomDatabase;

import app.dormetor.ChannelDao;
import app.config2.ConfigurationDao;
import app.downloads.db.DownloadedContentDao;
import userdb.FavoriteDao;
import content.data.HomeContentDao;
import app.nowplaying2.NowPlayingDao;
import network.NetworkOperatorsDao;
import subscription.SubscriptionDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Callers obtain DAOs only through these getters, never by constructing them.
     */
    public abstract ChannelDao getChannelDao();

    public abstract ConfigurationDao getConfigurationDao();

    public abstract NowPlayingDao getNowPlayingDao();

    public abstract SubscriptionDao getSubscriptionDao();

    public abstract DownloadedContentDao getDownloadedContentDao();

    public abstract NetworkOperatorsDao getNetworkOperatorsDao();

    public abstract HomeContentDao getHomeContentDao();

    public abstract FavoriteDao getFavoriteDao();

}
