/*
 * Looks up the help article for a tag, returning null when none matches.
 */
package app.help

import androidx.annotation.WorkerThread

interface HelpArticleFinder {

    @WorkerThread
    fun findByTag(tag: HelpTag): HelpArticle?

}
