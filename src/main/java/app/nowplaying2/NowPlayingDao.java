/*
 * Declares the storage operations for now-playing rows: a suspending bulk upsert, a Flow of all
 * rows, a synchronous delete of all rows, and replaceAll. The body of replaceAll lives in
 * NowPlayingDaoDefaults.
 */
package app.nowplaying2;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

public interface NowPlayingDao {

   Object insertOrReplace(List<NowPlayingContent> list, Continuation<? super Unit> continuation);

   Flow<List<NowPlayingContent>> observeAll();

   void clear();

   final class NowPlayingDaoDefaults {
      public static Object replaceAll(NowPlayingDao dao, List<NowPlayingContent> songs, Continuation<? super Unit> continuation) {
         dao.clear();
         Object insertOrReplace = dao.insertOrReplace(songs, continuation);
         // Passes the suspension marker through so the caller resumes later; otherwise the insert
         // has finished and Unit is returned.
         return insertOrReplace == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insertOrReplace : Unit.INSTANCE;
      }
   }

   Object replaceAll(List<NowPlayingContent> list, Continuation<? super Unit> continuation);

}
