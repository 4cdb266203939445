/*
 * Saves a now-playing list of Content by handing it to ContentLocalSource.insertContents as a
 * suspending call. The Request value class carries the list, and its equality, hash and string
 * form are all derived from that list alone.
 */
package app.nowplaying;

import com.raltevia.domain_common.UseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import app.player.repository.ContentLocalSource;

import kotlin.jvm.internal.Intrinsics;

public final class SaveNowPlayingUseCase {

    private final ContentLocalSource repo;

    public SaveNowPlayingUseCase(ContentLocalSource repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public static final class Request implements UseCase.UseCaseRequest {

        private final List<Content> nowPlayingList;

        public Request(List<Content> nowPlayingList) {
            Intrinsics.checkNotNullParameter(nowPlayingList, "nowPlayingList");
            this.nowPlayingList = nowPlayingList;
        }

        public final List<Content> getNowPlayingList() {
            return nowPlayingList;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Request)) return false;
            Request that = (Request) other;
            // Lists compare by contents, so two requests holding equal element sequences are
            // equal.
            if (!Intrinsics.areEqual(nowPlayingList, that.nowPlayingList)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return nowPlayingList.hashCode();
        }

        @Override
        public String toString() {
            return "Request(nowPlayingList=" + nowPlayingList + ")";
        }
    }

    /**
     * Follows the suspend-function convention: the continuation is passed straight through to the
     * repository, and any non-suspended value the repository returns is discarded.
     */
    public final Object saveNowPlaying(app.nowplaying.SaveNowPlayingUseCase.Request request, Continuation<? super kotlin.Unit> continuation) {
        Object result = repo.insertContents(request.getNowPlayingList(), continuation);
        // If insertContents suspended, the COROUTINE_SUSPENDED marker must be returned so the
        // caller waits for resumption. Otherwise completion is signalled with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
}
