package app.auth.repository;

import com.dornenix.domain_auth.usecases.MobileLinkingUseCase;
import com.dornenix.domain_auth.usecases.SocialLinkingUseCase;

import kotlinx.coroutines.flow.d_2;

/**
 * Each link call emits whether linking succeeded.
 */
public interface LinkingRepository {
    d_2<Boolean> linkMobile(MobileLinkingUseCase.MobileLinkingRequest request);

    d_2<Boolean> linkSocial(SocialLinkingUseCase.SocialLinkingRequest request);
}
