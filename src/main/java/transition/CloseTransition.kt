package transition

import android.view.Gravity
import androidx.transition.Slide

/** Exit transition of a screen that closes: it slides out downwards. */
object CloseTransition : Slide(Gravity.BOTTOM)
