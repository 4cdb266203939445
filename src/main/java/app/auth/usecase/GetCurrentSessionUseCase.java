/*
 * Fetches the signed-in user once, as a suspending call that takes the first value the
 * repository's current-user flow emits.
 */
package app.auth.usecase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import model.User;
import app.auth.repository.AuthRepository;

public final class GetCurrentSessionUseCase {
  private final AuthRepository authRepository;

  public GetCurrentSessionUseCase(AuthRepository authRepository) {
    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    this.authRepository = authRepository;
  }

  /**
   * FlowKt.first suspends until that emission and throws if the flow completes without emitting.
   */
  public final Object getCurrentSession(Continuation<? super User> $completion) {
    return FlowKt.first(this.authRepository.getCurrentUser(), $completion);
  }
}
