package category

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.model2.Category
import java.util.Locale

/**
 * Looks up the drawable named "ic_category_<name>" (the category name lowercased, with every
 * run of other characters turned into "_"). Returns null when the app has no such drawable.
 */
@DrawableRes
fun iconResFor(category: Category): Int? {
    val name = "ic_category_" + category.name.lowercase(Locale.US).replace(Regex("[^a-z0-9]+"), "_").trim('_')
    return runCatching {
        Class.forName("io.brarorix.pie.R\$drawable").getField(name).getInt(null)
    }.getOrNull()
}

/**
 * Parses the category's color string ("#RRGGBB" or "#AARRGGBB"); null when it isn't a color.
 */
@ColorInt
fun colorFor(category: Category): Int? = runCatching { Color.parseColor(category.color) }.getOrNull()
