/*
 * Empty interface with no members, so implementing it adds no methods to a type.
 */
package com.ixvolia.android.data.model.api.base;

public interface BaseResponse {
}
