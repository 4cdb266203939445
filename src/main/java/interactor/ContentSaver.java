/*
 * Wraps one suspending repository call that takes a Content. The save method passes the caller's
 * continuation through and reduces a completed result to Unit.
 */
package interactor;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import domain.repository.ContentRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSaver {

    private final ContentRepository repository;

    public ContentSaver(ContentRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    public final Object save(Content content, Continuation<? super Unit> continuation) {
        Object download = repository.removeDownload(content, continuation);
        // Passing COROUTINE_SUSPENDED back unchanged keeps the caller suspended until the
        // repository resumes it; only an immediate completion is mapped to Unit.
        return download == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? download : Unit.INSTANCE;
    }

}
