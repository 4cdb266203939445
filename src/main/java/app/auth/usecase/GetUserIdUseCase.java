/*
 * Gives callers the repository's user id with a fallback, so they never receive null.
 */
package app.auth.usecase;

import kotlin.jvm.internal.Intrinsics;
import app.auth.repository.AuthRepository;

public final class GetUserIdUseCase {
  private final AuthRepository authRepository;

  public GetUserIdUseCase(AuthRepository authRepository) {
    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    this.authRepository = authRepository;
  }

  public final String getUserId() {
    String str = this.authRepository.getUserId();
    // A null id becomes the string "0"; any other value, including an empty string, passes through
    // unchanged.
    return str == null ? "0" : str;
  }
}
