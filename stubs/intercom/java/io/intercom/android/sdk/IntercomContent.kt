// Stand-in for the Intercom chat SDK (stubs/intercom): content the app can open.
package io.intercom.android.sdk

sealed class IntercomContent {
    data class Article(val id: String) : IntercomContent()
}
