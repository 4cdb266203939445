/*
 * Declares observing the stored network operator record as a Flow and inserting a record.
 */
package network;

import kotlinx.coroutines.flow.Flow;

public interface NetworkOperatorsDao {

     Flow<NetworkOperatorsEntity>  loadAll();

     void insert(NetworkOperatorsEntity task);
}
