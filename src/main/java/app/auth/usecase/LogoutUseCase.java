/*
 * Runs logout: it empties the session store, then returns the operator id held by the auth
 * repository.
 */
package app.auth.usecase;

import kotlin.jvm.internal.Intrinsics;
import app.auth.repository.AuthRepository;
import app.session.ClearableStore;
import app.session.MobileNumberStore;

public final class LogoutUseCase {
  private final AuthRepository authRepository;

  private final ClearableStore logoutSessionRepository;

  private final MobileNumberStore mobileNumberRepository;

  /**
   * All three collaborators are required, and a null argument fails the Kotlin non-null check at
   * construction.
   */
  public LogoutUseCase(AuthRepository authRepository, ClearableStore logoutSessionRepository, MobileNumberStore mobileNumberRepository) {
    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    Intrinsics.checkNotNullParameter(logoutSessionRepository, "logoutSessionRepository");
    Intrinsics.checkNotNullParameter(mobileNumberRepository, "mobileNumberRepository");
    this.authRepository = authRepository;
    this.logoutSessionRepository = logoutSessionRepository;
    this.mobileNumberRepository = mobileNumberRepository;
  }

  public final int logout() {
    // Clearing comes first, so the id is read after the session store is emptied; only that store
    // is cleared here.
    this.logoutSessionRepository.clear();
    return this.authRepository.getOperatorId();
  }
}
