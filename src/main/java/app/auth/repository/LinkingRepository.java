/*
 * Declares two account-linking operations, by mobile and by social login. Each takes its use
 * case's request object and emits a Boolean Flow.
 */
package app.auth.repository;

import com.dornenix.domain_auth.usecases.MobileLinkingUseCase;
import com.dornenix.domain_auth.usecases.SocialLinkingUseCase;

import kotlinx.coroutines.flow.Flow;

public interface LinkingRepository {
    Flow<Boolean> linkMobile(MobileLinkingUseCase.MobileLinkingRequest request);

    Flow<Boolean> linkSocial(SocialLinkingUseCase.SocialLinkingRequest request);
}
