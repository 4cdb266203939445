/*
 * Connects a per-user favorites DAO to the like-content source interface. Reads map each DAO
 * emission to a FavoriteResponse through the mapper. Saves convert a response into one entity row
 * keyed by user id.
 */
package com.dornenix.data_favorite_local.source

import app.favorites.FavoriteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.dormetor.ChannelDao
import app.dormetor.DormeTorEntity
import app.playlists.LocalLikeContentSource
import mapper.DormeTorMapper

class LocalDormeTorSourceImpl(
    private val dormeTorDao: ChannelDao,
    private val mapper: DormeTorMapper,
) : LocalLikeContentSource {

    override fun getDormeTor(userId: String): Flow<FavoriteResponse?> {
        return dormeTorDao.getDormeTor(userId).map {
            mapper.toFavoriteResponse(it)
        }
    }

    /**
     * A null response makes toEntity return null, so the non-null assertion throws
     * NullPointerException before any insert.
     */
    override suspend fun saveFavorites(userId: String?, response: FavoriteResponse?) {
        dormeTorDao.insert(
            response.toEntity(userId)!!
        )
    }

    private fun FavoriteResponse?.toEntity(userId: String?): DormeTorEntity? {
        return this?.let {
            // Arguments are positional, so their order must match the entity constructor; a null
            // userId is passed through as it is.
            DormeTorEntity(
                userId,
                it.followedAlbumIds,
                it.followedArtistIds,
                it.followedContentIds,
                it.followedPlaylistIds,
                it.likedAlbumIds,
                it.likedArtistIds,
                it.dormeTorIds,
                it.likedPlaylistIds,
                it.mostPlayedIds
            )
        }
    }
}
