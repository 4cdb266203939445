/*
 * Stores the now-playing track list through NowPlayingDao and exposes it as a flow of Content
 * lists, converting each way with ContentMapper.
 */
package com.dornenix.data_player_local.source

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.content.mapper.ContentMapper
import app.nowplaying2.NowPlayingDao
import app.content2.ContentRepository

class LocalNowPlayingTracksSourceImp(private val nowPlayingDao: NowPlayingDao,private val mapper: ContentMapper) : ContentRepository {

    override suspend fun addContents(list: List<Content>)
           = nowPlayingDao.replaceAll(mapper.toDomainList(list))



    override fun observeContents(): Flow<List<Content>> {
      return  nowPlayingDao.observeAll().map { mapper.toContentList(it) }
    }
}
