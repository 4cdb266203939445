/*
 * Stores a DormeTorEntity and exposes a Flow of one user's entity.
 */
package app.dormetor;

import kotlinx.coroutines.flow.Flow;

public interface ChannelDao {

    void insert(DormeTorEntity userProfileEntity);

    Flow<DormeTorEntity> getDormeTor(String userID);
}
