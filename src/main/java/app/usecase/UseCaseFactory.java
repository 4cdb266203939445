package app.usecase;

import com.raltevia.domain_common.UseCase;

import hn.t0_2;

public final class UseCaseFactory {

    /**
     * Wraps the result of t0_2.b in a fresh configuration on each call; nothing is cached here.
     */
    public final UseCase.UseCaseConfiguration createUseCase() {
        return new UseCase.UseCaseConfiguration(t0_2.b());
    }
}
