/*
 * Links the network operator table to the NetworkOperators model. Reads take the DAO's loadAll
 * flow through the mapper, and writes go back through toEntity and then insert.
 */
package com.raltevia.data_session_local.source

import datasource.LocalNetworkOperatorsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.NetworkOperatorsDao
import operators.NetworkOperators
import mapper.NetworkOperatorEntityMapper

class LocalNetworkOperatorsSourceImpl(
    private val networkOperatorsDao: NetworkOperatorsDao,
    private val networkOperatorEntityMapper: NetworkOperatorEntityMapper,
) :
    LocalNetworkOperatorsSource {
    /**
     * This passes the DAO flow straight through, so it emits each time loadAll emits. A null
     * entity becomes null and is not handed to the mapper.
     */
    override fun getNetworkOperators(): Flow<NetworkOperators?> =
        networkOperatorsDao.loadAll().map { networkOperatorsEntity ->
            networkOperatorsEntity?.let {
                networkOperatorEntityMapper.toNetworkOperators(it)
            }
        }


    /**
     * As an expression body, this returns whatever insert returns.
     */
    override suspend fun saveNetworkOperators(networkOperators: NetworkOperators) =
        networkOperatorsDao.insert(networkOperatorEntityMapper.toEntity(networkOperators))


}
