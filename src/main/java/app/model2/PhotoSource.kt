/*
 * Models a photo that comes from a local File, an Android Uri or a URL string, gives callers a
 * path from any of them, and gives each variant its own Parcelable form and CREATOR so it travels
 * in a Parcel as its concrete subtype.
 */
package app.model2

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

sealed class PhotoSource : Parcelable {

    // For URLs the query part after "?" is cut off.
    fun resolvePath(): String? = when (this) {
        is PhotoFile -> file.path
        is PhotoUri -> uri.path
        is PhotoUrl -> url.split("?").firstOrNull()
    }

    /**
     * Wraps a local file; resolvePath returns its path as given, whether relative or absolute.
     */
    data class PhotoFile(
        val file: File
    ) : PhotoSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The File is written as a Java-serialized object and the creator casts it back, so a
            // parcel holding anything else fails on read.
            writeSerializable(file)
        }

        class PhotoFileCreator : Parcelable.Creator<PhotoFile> {
            override fun createFromParcel(source: Parcel): PhotoFile = with(source) {
                PhotoFile(
                    file = readSerializable() as File
                )
            }

            override fun newArray(size: Int): Array<PhotoFile?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhotoFile> = PhotoFileCreator()
        }
    }

    data class PhotoUri(
        val uri: Uri
    ) : PhotoSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The Uri is written as a nested Parcelable; reading it back uses PhotoUri's class
            // loader, and the !! rejects a null Uri.
            writeParcelable(uri, flags)
        }

        class PhotoUriCreator : Parcelable.Creator<PhotoUri> {
            override fun createFromParcel(source: Parcel): PhotoUri = with(source) {
                PhotoUri(
                    uri = readParcelable<Uri>(PhotoUri::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PhotoUri?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhotoUri> = PhotoUriCreator()
        }
    }

    data class PhotoUrl(
        val url: String
    ) : PhotoSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The full URL is stored, query included; the query is cut only when resolvePath is
            // called.
            writeString(url)
        }

        class PhotoUrlCreator : Parcelable.Creator<PhotoUrl> {
            override fun createFromParcel(source: Parcel): PhotoUrl = with(source) {
                PhotoUrl(
                    url = readString()!!
                )
            }

            override fun newArray(size: Int): Array<PhotoUrl?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhotoUrl> = PhotoUrlCreator()
        }
    }

}
