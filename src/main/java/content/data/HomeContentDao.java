/*
 * Declares home-entity storage: bulk insert, observe one content type as a Flow, clear all, delete
 * by type.
 */
package content.data;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface HomeContentDao {

    void insertAll(List<HomeEntity> items);

    Flow<List<HomeEntity>> observeByContentType(String contentType);

    void clearAll();

    void deleteByContentType(String contentType);


}
