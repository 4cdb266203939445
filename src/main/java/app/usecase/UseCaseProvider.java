package app.usecase;

import com.raltevia.domain_common.UseCase;

public final class UseCaseProvider {

  /**
   * Static provider method; returns whatever Preconditions.checkNotNullFromProvides gives back for the factory's configuration.
   */
  public static UseCase.UseCaseConfiguration provideUseCase(UseCaseFactory factory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createUseCase());
  }
}
