/*
 * Stores a user, observes it as a Flow, and deletes users.
 */
package userdb;

import kotlinx.coroutines.flow.Flow;
import user.UserEntity;

public interface FavoriteDao {

    void insert(UserEntity user);

    Flow<UserEntity> observeUser();

    int deleteUser();
}
