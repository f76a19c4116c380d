// Stand-in for the Intercom chat SDK (stubs/intercom): the user attributes sent to chat.
package io.intercom.android.sdk

class UserAttributes private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = mutableMapOf<String, Any?>()

        fun withEmail(email: String?) = apply { values["email"] = email }
        fun withName(name: String?) = apply { values["name"] = name }
        fun withCustomAttributes(attributes: Map<String, Any?>) = apply { values.putAll(attributes) }
        fun build(): UserAttributes = UserAttributes(values.toMap())
    }
}
