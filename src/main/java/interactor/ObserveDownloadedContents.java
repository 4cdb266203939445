/*
 * Exposes the repository's favorites flow as a stream of Content lists. flowOn moves the
 * repository's upstream work onto the IO dispatcher, while collectors keep their own context.
 */
package interactor;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import domain.repository.ContentRepository;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveDownloadedContents {

    private final ContentRepository repository;

    public ObserveDownloadedContents(ContentRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    public final Flow<List<Content>> invoke() {
        return FlowKt.flowOn(this.repository.getFavorites(), Dispatchers.getIO());
    }
}
