/*
 * Size callback for CardQuadController's QuadView. It recomputes the controller's aspect ratio and
 * derived insets, then reapplies them.
 */
package quad;

import com.microblink.blinkid.view.i_2;

import app.licensing.ScreenUtils;
import logging.Logger;

final class AspectRatioListener implements i_2 {
    final CardQuadController controller;

    AspectRatioListener(final CardQuadController f) {
        this.controller = f;
    }

    @Override
    public final void a(int n, final int n2) {
        if (!ScreenUtils.isPortrait(this.controller.context)) {
            this.controller.aspectRatio = n / (double)n2;
        } else {
            this.controller.aspectRatio = n2 / (double)n;
        }
        Logger.log(this.controller, "Card quad view aspect ratio: {}", this.controller.aspectRatio);
        n = 1;
        // Only insets[1] and defaultInsets[0] are rewritten, each from the other entry, which
        // nothing here changes, so repeated calls do not drift. With aspectRatio 1.5, insets[1] =
        // 1 - 0.9 * 0.6306 / 1.5 ≈ 0.62, and defaultInsets[0] = 1 - 0.6 * 1.5 * 0.6306 ≈ 0.43.
        this.controller.insets[n] = 1.0 - (1.0 - this.controller.insets[0]) * this.controller.cardRatio / this.controller.aspectRatio;
        n = 0;
        this.controller.defaultInsets[n] = 1.0 - (1.0 - this.controller.defaultInsets[n + 1]) * this.controller.aspectRatio * this.controller.cardRatio;
        this.controller.updateInsets();
    }
}
