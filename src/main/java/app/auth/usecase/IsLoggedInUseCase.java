/*
 * Answers whether a user is logged in by delegating to the auth repository, adding no checks or
 * caching of its own.
 */
package app.auth.usecase;

import kotlin.jvm.internal.Intrinsics;
import app.auth.repository.AuthRepository;

public final class IsLoggedInUseCase {
  private final AuthRepository authRepository;

  public IsLoggedInUseCase(AuthRepository authRepository) {
    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    this.authRepository = authRepository;
  }

  public final boolean isLoggedIn() {
    return this.authRepository.isLoggedIn();
  }
}
