package com.raltevia.domain_common;

/**
 * This module's mapper: like the session repository module, it binds no layouts and depends on no
 * other mapper.
 */
public class DataBinderMapperImpl extends com.raltevia.data_session_repository.DataBinderMapperImpl {
}
