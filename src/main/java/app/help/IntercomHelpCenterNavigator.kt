/*
 * Implements help navigation with the Intercom SDK, fetching the client singleton again on each
 * call.
 */
package app.help

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomSpace

class IntercomHelpCenterNavigator: HelpCenterNavigator {

    override fun presentMessageComposer(message: String?) {
        val intercom = Intercom.client()
        // A null or empty message opens the default Intercom view instead of a prefilled composer.
        if (message.isNullOrEmpty()) {
            intercom.present()
        } else {
            intercom.displayMessageComposer(message)
        }
    }

    override fun presentArticle(id: String) {
        Intercom.client().presentContent(IntercomContent.Article(id))
    }

    override fun presentHelpCenter() {
        Intercom.client().present(IntercomSpace.HelpCenter)
    }

}
