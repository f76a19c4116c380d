/*
 * Context helpers for colours, drawables, dp and sp conversion, finding the hosting Activity,
 * opening URLs and creating files in app storage. createFileInAppStorage walks four app
 * directories in order and hands each one to createUsableFile, which tries a temp file and then a
 * fixed-name file. A shared StringBuilder collects what went wrong along the way. It is logged as
 * a FileCreationException only when it is not blank. When no directory yields a writable file, the
 * search logs and retries createTempFile in cacheDir, and that call may throw.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.storage.StorageManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.support.FeatureFlags
import logging2.LoggerProvider
import java.io.File
import java.io.IOException

fun Context.getColor(@ColorRes res: Int) = ContextCompat.getColor(this, res)

/**
 * toInt truncates rather than rounds, so 3 dp at density 2.625 gives 7.875, which becomes 7 px.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * scaledDensity includes the user's font scale, so the same sp value gives more pixels when system
 * text is enlarged.
 */
fun Context.spToPx(sp: Int): Int = (sp * resources.displayMetrics.scaledDensity).toInt()

fun Context.getDrawableOrNull(@DrawableRes resId: Int?): Drawable? {
    if (resId == null) return null

    return ContextCompat.getDrawable(this, resId)
}

/**
 * Unwraps baseContext one layer at a time until an Activity appears; a context that is not a
 * ContextWrapper ends the loop and yields null.
 */
fun Context.getActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }

        context = context.baseContext
    }

    LoggerProvider.getLogger().logDebug("Unable to get Activity from the Context")
    return null
}

/**
 * Every Throwable is logged and swallowed, including the exception thrown when no installed app
 * handles the URL.
 */
fun Context.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    } catch (e: Throwable) {
        LoggerProvider.getLogger().logError(e, "Failed to open url $url")
    }
}

fun Context.createPhotoFile(): File {
    return createFileInAppStorage(
        prefix = "PHOTO_${System.currentTimeMillis()}",
        suffix = ".jpg",
    )
}

fun Context.createFileInAppStorage(prefix: String, suffix: String): File {
    val sb = StringBuilder()
    val storageManager = getSystemService(Context.STORAGE_SERVICE) as StorageManager

    // externalCacheDir and getExternalFilesDir can be null; createUsableFile takes a nullable
    // receiver, so createTempFile then falls back to the system temp directory.
    val paths = listOf(
        cacheDir,
        filesDir,
        externalCacheDir,
        getExternalFilesDir(null),
    )

    // Directories are tried in order; the first one that yields a writable file wins.
    paths.forEachIndexed { index, path ->
        val isSubsequent = index > 0
        // isSubsequent is true only after an earlier directory failed, so a success is then logged
        // next to those failures.
        val file = try {
            path.createUsableFile(prefix, suffix, sb, storageManager, isSubsequent)
        } catch (e: IOException) {
            sb.append("Failed to create file in $path: ${e.message}\n")
            null
        }
        if (file != null && file.isWritableFile()) {
            // A clean first-try success leaves the log empty and reports nothing.
            if (!sb.isBlank()) {
                LoggerProvider.getLogger().logThrowable(
                    FileCreationException(sb.toString())
                )
            }
            return file
        }
    }

    sb.append("Failed to create photo file.\n")
    LoggerProvider.getLogger().logThrowable(FileCreationException(sb.toString()))

    // Last attempt outside the search; an IOException here reaches the caller.
    return File.createTempFile(prefix, suffix, cacheDir)
}

private fun File?.createUsableFile(
    prefix: String,
    extension: String,
    log: StringBuilder,
    storageManager: StorageManager,
    subsequentRun: Boolean,
): File? {
    // An IOException here propagates to the search, which moves on to the next directory. Only a
    // file that exists but is unwritable moves on to the non-temp attempt.
    val tempFile = File.createTempFile(prefix, extension, this)
    if (tempFile.isWritableFile()) {
        if (subsequentRun) {
            log.append("Temp file was successfully created: ${tempFile.path}\n")
        }
        return tempFile
    } else {
        log.append("Failed to create temp file in $this.\n")
        log.append("Trying to create non-temp file...\n")
        val nonTempFile = File(this, "$prefix$extension")
        // The boolean result is ignored, so a writable file that already exists under this name is
        // reused.
        nonTempFile.createNewFile()
        if (nonTempFile.isWritableFile()) {
            log.append("Non-temp file was successfully created: ${nonTempFile.path}\n")
            return nonTempFile
        } else {
            log.append("Failed to create non-temp file in $this.\n")

            // Diagnostics only: this appends the cache quota to the log and still returns null.
            if (this != null && FeatureFlags.isCacheQuotaSupported()) {
                val uuid = storageManager.getUuidForPath(this)
                // Integer division by 1,000,000 gives decimal megabytes, so 2,500,000 bytes is
                // logged as 2 MB.
                val availableSpace = storageManager.getCacheQuotaBytes(uuid) / 1_000_000
                log.append("Available cache quota bytes for $this: $availableSpace MB.\n")
            }

            return null
        }
    }
}

private fun File.isWritableFile(): Boolean {
    return exists() && isFile && canWrite()
}
