/*
 * Contract for linking an account through a social or a mobile request; both methods return a Flow
 * of Result wrapping the resulting User.
 */
package auth.gateway;

import com.dornenix.domain_auth.usecases.MobileLinkingUseCase;
import com.dornenix.domain_auth.usecases.SocialLinkingUseCase;

import kotlinx.coroutines.flow.Flow;

import app.result.Result;

import model.User;

/**
 * Account-linking operations (social and mobile).
 */
public interface LinkingSource {

    Flow<Result<User>> linkSocial(SocialLinkingUseCase.SocialLinkingRequest request);

    Flow<Result<User>> linkMobile(MobileLinkingUseCase.MobileLinkingRequest request);
}
