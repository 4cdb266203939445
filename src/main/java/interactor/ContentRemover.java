/*
 * Wraps one suspending repository call that takes a Content. The remove method forwards the
 * caller's continuation and turns any finished result into Unit.
 */
package interactor;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import domain.repository.ContentRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRemover {
    private final ContentRepository repository;

    public ContentRemover(ContentRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    public final Object remove(Content content, Continuation<? super Unit> continuation) {
        Object download = this.repository.addDownload(content, continuation);
        // If the repository call suspended, the COROUTINE_SUSPENDED marker must be returned as is
        // so the coroutine resumes later; any other value means it completed and is replaced by
        // Unit.
        return download == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? download : Unit.INSTANCE;
    }
}
