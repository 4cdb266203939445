package tv.garnezo.music.webservices.helpers;

import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.models.ErrorDto;

/**
 * Generic async result callback: success carries a nullable typed response, and failure carries a
 * nullable ErrorDto.
 */
public interface ICallBackListener<T> {

    void onSuccess(@Nullable T response);

    void onFailure(@Nullable ErrorDto errorDto);

}
