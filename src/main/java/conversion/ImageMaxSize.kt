/*
 * Named longest-side limits for downscaling images; fitWithin shrinks a size in proportion so that
 * neither side is larger than the limit.
 */
package conversion

enum class ImageMaxSize(private val value: Int) {
    // ORIGINAL keeps the source dimensions; its value is never used as a limit.
    ORIGINAL(-1),
    MPX_1(1280),
    MPX_2(1920),
    MPX_4(2560),
    MPX_8(3840);

    fun fitWithin(size: Size): Size {
        return when (this) {
            ORIGINAL -> size
            else -> {
                val maxSize = value
                // Sizes already within the limit come back unchanged, so images are never
                // enlarged.
                if (size.width > maxSize || size.height > maxSize) {
                    // The longer side becomes the limit and the other is scaled with integer
                    // division, e.g. 1000x3000 under MPX_1 gives 426x1280; square sizes take the
                    // else branch.
                    if (size.width > size.height) {
                        Size(maxSize, size.height * maxSize / size.width)
                    } else {
                        Size(size.width * maxSize / size.height, maxSize)
                    }
                } else {
                    size
                }
            }
        }
    }
}
