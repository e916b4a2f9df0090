// Stand-in for a source of the session settings (Firebase is not served here): its sample rate, and
// a call that brings its settings up to date.
package s7

interface q_2 {
    /** The sample rate, or null when this source has none. */
    fun c(): Double?

    /** Brings the settings up to date. */
    suspend fun a()
}
