package io.brarorix.pie.core.ui.web_view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that is always created on a configuration context built from an empty [Configuration].
 */
class LollipopFixedWebView : WebView {

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0, 0
    )

    /**
     * Every constructor hands WebView a configuration context built from an empty Configuration
     * instead of the given context, and the two-argument form passes zero style values.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) :
        super(
            context.createConfigurationContext(Configuration()),
            attrs,
            defStyleAttr,
            defStyleRes
        )
}
