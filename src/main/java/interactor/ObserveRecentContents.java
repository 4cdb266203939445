/*
 * Exposes the repository's history flow as a stream of Content lists. flowOn runs the upstream
 * repository work on the IO dispatcher, leaving collection in the caller's context.
 */
package interactor;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import domain.repository.ContentRepository;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveRecentContents {
    private final ContentRepository repository;

    public ObserveRecentContents(ContentRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    public final Flow<List<Content>> invoke() {
        return FlowKt.flowOn(this.repository.getHistory(), Dispatchers.getIO());
    }
}
