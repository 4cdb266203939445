/*
 * Extracts the MSISDN string from a GetMobileNumberUseCase response by overriding the map hook of
 * ResultConverter.
 */
package app.usecase.mapper;

import com.raltevia.domain_session.usecases.GetMobileNumberUseCase;

import app.core.mapping.ResultConverter;

/**
 * Maps GetMobileNumberUseCase Response -> String for mobile number.
 */
public final class GetMobileNumberMapper extends ResultConverter<GetMobileNumberUseCase.Response, String> {
    @Override
    protected String map(GetMobileNumberUseCase.Response data) {
        return data.getMsisdn();
    }
}
