// Stand-in for the Intercom chat SDK (stubs/intercom): the spaces the app can open.
package io.intercom.android.sdk

enum class IntercomSpace { Home, HelpCenter, Messages }
