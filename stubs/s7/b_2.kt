// Stand-in for the session settings set locally (Firebase is not served here): the sample rate is
// the manifest's <meta-data android:name="sessions_sample_rate">, read once; there is nothing to fetch.
package s7

import android.content.Context
import android.content.pm.PackageManager

class b_2(context: Context) : q_2 {
    @Suppress("DEPRECATION")
    private val sampleRate = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.get("sessions_sample_rate") as? Number

    override fun c(): Double? = sampleRate?.toDouble()

    override suspend fun a() = Unit
}
