package app.usecase;

import com.raltevia.domain_common.UseCase;

import kotlinx.coroutines.Dispatchers;

public final class UseCaseFactory {

    /**
     * Wraps the IO dispatcher in a fresh configuration on each call; nothing is cached here.
     */
    public final UseCase.UseCaseConfiguration createUseCase() {
        return new UseCase.UseCaseConfiguration(Dispatchers.getIO());
    }
}
