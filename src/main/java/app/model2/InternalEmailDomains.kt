package app.model2

import android.content.Context
import io.brarorix.pie.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The email domains used by the company's own staff. A domain also matches its subdomains.
 */
class InternalEmailDomains(domains: Collection<String>) {

    private val domains: Set<String> = domains.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()

    /**
     * True when the part after the last '@' is one of the internal domains or a subdomain of one.
     */
    fun matches(email: String): Boolean {
        val domain = email.substringAfterLast('@', "").trim().lowercase()
        if (domain.isEmpty()) return false
        return domains.any { domain == it || domain.endsWith(".$it") }
    }

    companion object : KoinComponent {
        // Read once from the app resources through the Koin-bound Context.
        val instance: InternalEmailDomains by lazy {
            InternalEmailDomains(get<Context>().resources.getStringArray(R.array.internal_email_domains).toList())
        }
    }
}
