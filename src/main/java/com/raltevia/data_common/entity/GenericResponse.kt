/*
 * Generic reply wrapper whose status, message, code and payload may all be null.
 */
package com.raltevia.data_common.entity

data class GenericResponse(
    val isSuccess: Boolean?, val msg: String?, val respCode: String?, val respData: Any?
)
