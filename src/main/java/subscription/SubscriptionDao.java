/*
 * Data access contract for subscription rows: observe one user's row as a flow, delete every row,
 * and insert a row with a suspending call.
 */
package subscription;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SubscriptionDao {

    Flow<SubscriptionEntity> observeByUserId(String userId);

    void deleteAll();

    Object insert(SubscriptionEntity entity, Continuation<? super Unit> continuation);
}
