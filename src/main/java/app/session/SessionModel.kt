/*
 * Exposes session fields as typed properties stored in the inherited Model property store under
 * fixed string keys, so values live in that store rather than in backing fields.
 */
package app.session

import com.onesignal.common.modeling.Model

class SessionModel : Model() {
    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) {
            setStringProperty("sessionId", value)
        }
    /**
     * Reads return 0 until a start time is stored, and focusTime and activeDuration use the same
     * default.
     */
    var startTime: Long
        get() = getLongProperty("startTime") { 0L }
        set(value) {
            setLongProperty("startTime", value)
        }
    var focusTime: Long
        get() = getLongProperty("focusTime") { 0L }
        set(value) {
            setLongProperty("focusTime", value)
        }
    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) {
            setLongProperty("activeDuration", value)
        }
    var isValid: Boolean
        get() = getBooleanProperty("isValid") { false }
        set(value) {
            setBooleanProperty("isValid", value)
        }
}
