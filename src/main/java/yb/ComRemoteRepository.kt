package yb

import android.content.Context
import app.network.ResultCallAdapterFactory
import com.ixvolia.android.R
import com.ixvolia.android.data.network.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The remote repository: the shop's API behind remoteSource.
 */
class ComRemoteRepository(val remoteSource: RemoteSource)

/**
 * The API client. Its base URL is the api_base_url setting, or the system property wcus.api.url
 * when one is set.
 */
class RemoteSource(context: Context) {
    val api: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("wcus.api.url") ?: context.getString(R.string.api_base_url))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
