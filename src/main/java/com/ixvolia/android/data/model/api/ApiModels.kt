package com.ixvolia.android.data.model.api

import com.ixvolia.android.data.model.api.base.BaseResponse

/** Asks the API for the app's latest version. */
class AppVersionRequest(val os: String = "android")

/** The latest version, whether updating to it is forced, and the store link. */
class AppVersionResponse(val appVer: String, val isForceUpdate: Boolean, val appPath: String) : BaseResponse

/** The device as the app reports it at start. */
class DeviceInfoRequest(val deviceId: String, val os: String, val osVersion: String, val model: String)

/** "200" when the API took the device info. */
class DeviceInfoResponse(val resultCode: String?) : BaseResponse

/** The member's push agreement (Y or N) for an agreement type. */
class PushAgreementRequest(val aprTpCd: String, val pushValue: String?, val mbrNo: String?, val deviceId: String)

/** "200" when the API took the agreement. */
class PushAgreementResponse(val resultCode: String?) : BaseResponse
