/*
 * Contract for reading, inserting and deleting stored downloaded-content rows, observed as a
 * stream.
 */
package app.downloads.db;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface DownloadedContentDao {

    Flow<List<DownloadedContentEntity>> observeAll();

    void insert(DownloadedContentEntity data);

    void delete(DownloadedContentEntity data);

}
