// Stand-in for the push SDK's model base (com.onesignal.common.modeling.Model; the SDK is not served
// here): keeps a model's properties in a map, with the typed getters and setters its subclasses call.
// A getter with a default-value function gives that value while the property is unset.
package com.onesignal.common.modeling

open class Model {
    private val data = mutableMapOf<String, Any?>()

    protected fun getStringProperty(name: String): String = data[name] as String

    fun setStringProperty(name: String, value: String) {
        data[name] = value
    }

    protected fun getLongProperty(name: String, create: () -> Long): Long = data[name] as Long? ?: create()

    fun setLongProperty(name: String, value: Long) {
        data[name] = value
    }

    protected fun getBooleanProperty(name: String, create: () -> Boolean): Boolean = data[name] as Boolean? ?: create()

    fun setBooleanProperty(name: String, value: Boolean) {
        data[name] = value
    }
}
