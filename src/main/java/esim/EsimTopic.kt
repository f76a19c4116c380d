/*
 * Lists the eSIM help topics, and each one exposes its fixed tag string as its HelpTag key.
 */
package esim

import app.help.HelpTag

enum class EsimTopic(private val tag: String) : HelpTag {
    WHAT_IS_ESIM("what_is_esim"),
    ACCEPTED_PAYMENT_METHODS("esim_accepted_payment_methods"),
    DATA_EXPIRATION("esim_data_expiration"),
    SUPPORTED_DEVICES("esim_supported_devices"),
    ANDROID_INSTALL_INSTRUCTION("esim_install_instruction_android");

    override val key: String
        get() = tag
}
