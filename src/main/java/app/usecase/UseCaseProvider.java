package app.usecase;

import com.raltevia.domain_common.UseCase;

public final class UseCaseProvider implements km.a_2 {

  /**
   * Static provider method; returns whatever gm.b_2.c gives back for the factory's configuration.
   */
  public static UseCase.UseCaseConfiguration provideUseCase(UseCaseFactory factory) {
    return gm.b_2.c(factory.createUseCase());
  }
}
