/*
 * Finds help articles by tag in a JSON document from remote config whose top-level keys name
 * environments. Each lookup reparses the whole document and selects the "staging" or "prod" array
 * according to the feature flag. It then returns the first item whose key matches, so the earliest
 * entry wins when keys repeat.
 */
package app.help

import app.ui.support.FeatureFlags
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import app.config.RemoteConfig
import logging2.LoggerProvider

class RemoteHelpArticleFinder(private val remoteConfig: RemoteConfig): HelpArticleFinder {

    private fun loadArticles(): List<HelpArticleItem> {
        return try {
            val json = remoteConfig.getJson()
            val environment = if (FeatureFlags.isStagingEnabled()) "staging" else "prod"
            val jsonObject = Json.parseToJsonElement(json).jsonObject
            val itemJson = requireNotNull(jsonObject[environment])
            val deserializeResources = ListSerializer(HelpArticleItem.serializer())
            Json.decodeFromJsonElement(deserializeResources, itemJson)
        } catch (e: Exception) {
            LoggerProvider.getLogger().logError(e)
            emptyList()
        }
    }

    override fun findByTag(tag: HelpTag): HelpArticle? {
        return loadArticles()
            .firstOrNull { it.key == tag.key }
            ?.toHelpArticle()
    }

}
