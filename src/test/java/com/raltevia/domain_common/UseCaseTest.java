/*
 * Checks how UseCase.execute turns a source's flow into results, using RenameUserPlayListUseCase
 * with a playlist source built as a dynamic proxy. Each test gives the proxy a prepared flow, runs
 * execute on the unconfined dispatcher and collects every emission into a list with runBlocking.
 * The list shows how a response, an IOException and a UseCaseException.ApiError come out.
 */
package com.raltevia.domain_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.model.CrudOperation;
import app.playlist.model.BasicResponse;
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase;
import com.raltevia.domain_common.entity.UseCaseException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import mymusic.PlaylistSource;
import org.junit.Test;
import result.FcmTokenDto;

/** The rules every use case runs through (UseCase.execute), taken through the rename-playlist job. */
public class UseCaseTest {

    /**
     * One shared instance, so the proxy can use assertSame to check that execute passes the
     * caller's own request object to the source.
     */
    private static final RenameUserPlayListUseCase.RenameRequest REQUEST =
            new RenameUserPlayListUseCase.RenameRequest("user-1", "Road trip", 3L, CrudOperation.UpdateOperation.instance);

    /** A playlist source whose renamePlaylist answers with the given flow. */
    private static PlaylistSource source(Flow<BasicResponse> answer) {
        // The proxy answers every interface call alike, so its assertions throw an AssertionError
        // for any call other than renamePlaylist or for another request.
        return (PlaylistSource) Proxy.newProxyInstance(PlaylistSource.class.getClassLoader(),
                new Class<?>[]{PlaylistSource.class}, (proxy, method, args) -> {
                    assertEquals("renamePlaylist", method.getName());
                    assertSame(REQUEST, args[0]);
                    return answer;
                });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Object> run(PlaylistSource source) throws InterruptedException {
        // The unconfined dispatcher runs the flow on the calling thread, so runBlocking's
        // collection sees it without any other dispatcher.
        RenameUserPlayListUseCase useCase = new RenameUserPlayListUseCase(
                new UseCase.UseCaseConfiguration(Dispatchers.getUnconfined()), source);
        Flow flow = useCase.execute(REQUEST, false);
        // Raw types let a Java lambda act as runBlocking's suspend block; its continuation goes
        // straight to FlowKt.toList, which adds each emission to the list and returns it.
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) (scope, continuation) -> FlowKt.toList(flow, new ArrayList(), (Continuation) continuation));
    }

    /** A flow that fails at once with the given throwable, checked or not. */
    private static Flow<BasicResponse> failing(Throwable cause) {
        // sneakyThrow lets a checked IOException leave the flow body, which cannot declare it, so
        // the flow fails on its first collection.
        return FlowKt.flow((collector, continuation) -> UseCaseTest.<RuntimeException>sneakyThrow(cause));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object sneakyThrow(Throwable cause) throws E {
        // The cast to E is unchecked and erased, so the throwable is thrown as it is, checked or
        // not.
        throw (E) cause;
    }

    @Test
    public void eachResponseOfTheSourceComesOutAsSuccess() throws Exception {
        BasicResponse renamed = new BasicResponse(true, "renamed");
        List<Object> out = run(source(FlowKt.flowOf(renamed)));
        assertEquals(1, out.size());
        FcmTokenDto.ResultSuccess<?> success = (FcmTokenDto.ResultSuccess<?>) out.get(0);
        // RenameResponse is compared with equals, so the success must wrap the very BasicResponse
        // the source emitted.
        assertEquals(new RenameUserPlayListUseCase.RenameResponse(renamed), success.getData());
    }

    @Test
    public void aFailureIsWrappedOnceAndEndsTheFlow() throws Exception {
        IOException offline = new IOException("no route");
        List<Object> out = run(source(failing(offline)));
        assertEquals(1, out.size());
        UseCaseException error = ((FcmTokenDto.ResultFailure) out.get(0)).getException();
        // The IOException does not come out as it is: execute reports it as NoInternetError, with
        // a cause carrying the same message.
        assertTrue(error instanceof UseCaseException.NoInternetError);
        assertEquals(offline.getMessage(), error.getCause().getMessage());

        // A UseCaseException from the source keeps its own kind and its error text "01" rather
        // than being mapped to another kind.
        UseCaseException.ApiError apiError = new UseCaseException.ApiError(new IOException("401"), "01");
        out = run(source(failing(apiError)));
        UseCaseException passed = ((FcmTokenDto.ResultFailure) out.get(0)).getException();
        assertTrue(passed instanceof UseCaseException.ApiError);
        assertEquals("01", passed.getErrorMessage());
    }
}
