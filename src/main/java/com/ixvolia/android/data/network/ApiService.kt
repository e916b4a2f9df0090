/*
 * Declares three suspending POST endpoints. Each one sends its request object as the HTTP body and
 * yields a Result of the matching response type.
 */
package com.ixvolia.android.data.network

import com.ixvolia.android.data.model.api.AppVersionRequest
import com.ixvolia.android.data.model.api.AppVersionResponse
import com.ixvolia.android.data.model.api.DeviceInfoRequest
import com.ixvolia.android.data.model.api.DeviceInfoResponse
import com.ixvolia.android.data.model.api.PushAgreementRequest
import com.ixvolia.android.data.model.api.PushAgreementResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The shop's API. Each call yields a Result through ResultCallAdapterFactory.
 */
interface ApiService {
    /**
     * The paths are relative, so Retrofit resolves them against its base URL. A base URL without a
     * trailing slash loses its last path segment.
     */
    @POST("api/app/version")
    suspend fun checkAppVersion(@Body request: AppVersionRequest): Result<AppVersionResponse>

    @POST("api/device/info")
    suspend fun sendDeviceInfo(@Body request: DeviceInfoRequest): Result<DeviceInfoResponse>

    @POST("api/push/agreement")
    suspend fun sendPushAgreement(@Body request: PushAgreementRequest): Result<PushAgreementResponse>
}
