/*
 * Serves cached home categories for one content type from the local database as a flow, mapping
 * stored rows to domain categories. An update replaces that content type's cached rows as a whole.
 */
package com.raltevia.data_home_local.source

import com.dornenix.domain_musicplayer.entitity.content.Category
import content.data.HomeContentDao
import app.mapper4.HomeContentMapper
import repository.CategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalHomeContentSourceImp(
    private val homeDao: HomeContentDao,
    private val mapper: HomeContentMapper,
) : CategoryRepository {
    private val TAG: String = LocalHomeContentSourceImp::class.java.simpleName

    override fun getCategories(contentType: String): Flow<List<Category>> {
        val flow = homeDao.observeByContentType(contentType)
        return flow.map {
            mapper.toCategories(it)
        }
    }

    override suspend fun updateCategories(contentType: String?, list: List<Category>?) {
        // Deleting before inserting stops old rows for this content type from mixing with the new
        // list.
        homeDao.deleteByContentType(contentType)
        homeDao.insertAll(mapper.toEntities(list, contentType))
    }
}
