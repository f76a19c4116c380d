/*
 * Gets Resources from a Context and builds an ImageResourceLoader from them through its Params and
 * create factory.
 */
package app.resources

import android.content.Context
import android.content.res.Resources
import app.image.ImageResourceLoader

object ResourceProvider {
    fun getResources(context: Context): Resources {
        return context.resources
    }

    fun createImageLoader(resources: Resources): ImageResourceLoader {
        val params = ImageResourceLoader.Params(resources)
        return ImageResourceLoader.create(params)
    }
}
