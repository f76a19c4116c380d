/*
 * Glide helpers that load each PhotoSource variant by its file, URI or URL. They attach success
 * and error callbacks before loading into an ImageView. They also log load failures, reporting an
 * HTTP 403 as an expired URL.
 */
package app.ui2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.model2.PhotoSource
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import logging2.LoggerProvider

fun RequestManager.loadPhoto(photoObject: PhotoSource): RequestBuilder<Drawable> {
    return when (photoObject) {
        is PhotoSource.PhotoFile -> load(photoObject.file)
        is PhotoSource.PhotoUri -> load(photoObject.uri)
        is PhotoSource.PhotoUrl -> load(photoObject.url)
    }
}

fun RequestBuilder<Drawable>.intoWithCallbacks(
    target: ImageView,
    onSuccess: () -> Unit = {},
    onError: (GlideException?) -> Unit = {},
): ViewTarget<ImageView, Drawable> {
    // Both callbacks return false, so Glide still sets the loaded image or the error drawable on
    // the view; the lambdas only observe the result.
    return listener(
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                onError(e)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        }
    ).into(target)
}

fun GlideException.logImageError(url: String) {
    when (val cause = rootCauses?.firstOrNull()) {
        is HttpException -> {
            // Only the first root cause is checked. An HTTP 403 becomes ExpiredUrlException
            // carrying the URL, while other status codes and non-HTTP causes log this
            // GlideException unchanged.
            val expirationException = if (cause.statusCode == 403) {
                ExpiredUrlException(url)
            } else {
                this
            }
            LoggerProvider.getLogger().logThrowable(expirationException)
        }
        else -> {
            LoggerProvider.getLogger().logThrowable(this)
        }
    }
}
