/*
 * Shows a card-shaped QuadView overlay whose insets follow both the screen orientation and the
 * card overlay's orientation. The constructor builds the view around a CardQuadDrawer and
 * CardOverlay. It registers AspectRatioListener for size changes and itself for orientation
 * changes. Both paths end in updateInsets, which picks the fitted insets when the overlay is
 * landscape and the default insets otherwise.
 */
package quad;

import android.content.Context;

import app.licensing.CardQuadDrawer;
import app.licensing.QuadView;
import app.licensing.ScreenUtils;
import orientation.OrientationChangeListener;
import orientation.ScreenOrientation;
import overlay.CardOverlay;
import scanning.ScanningController;

public final class CardQuadController extends QuadHolder implements OrientationChangeListener {
    Context context;
    double aspectRatio = 1;
    double cardRatio = 0.63060747663;
    /**
     * insets and defaultInsets are pairs passed to QuadView.setInsets. AspectRatioListener
     * rewrites insets[1] and defaultInsets[0] from the view's aspect ratio.
     */
    double[] defaultInsets = { 0.4, 0.4 };
    double[] insets = { 0.1, 0.1 };

    public CardQuadController(final ScanningController scanningController) {
        this.context = scanningController.getContext();
        final int hostScreenOrientation = scanningController.getHostScreenOrientation();
        this.quad = new QuadView(this.context, new CardQuadDrawer(new CardOverlay(0.0f, toScreenOrientation(hostScreenOrientation)), this.context), this.insets[0], this.insets[1], hostScreenOrientation);
        this.quad.setMovable(true);
        this.quad.setOnSizeChangedListener(new AspectRatioListener(this));
        scanningController.addOrientationChangeListener(this);
    }

    /**
     * Maps host orientation codes 0, 1, 8 and 9 to landscape right, portrait, landscape left and
     * portrait upside down. Any other code becomes unknown.
     */
    private static ScreenOrientation toScreenOrientation(final int n) {
        switch (n) {
            default: {
                return ScreenOrientation.ORIENTATION_UNKNOWN;
            }
            case 0: {
                return ScreenOrientation.ORIENTATION_LANDSCAPE_RIGHT;
            }
            case 8: {
                return ScreenOrientation.ORIENTATION_LANDSCAPE_LEFT;
            }
            case 9: {
                return ScreenOrientation.ORIENTATION_PORTRAIT_UPSIDE;
            }
            case 1: {
                return ScreenOrientation.ORIENTATION_PORTRAIT;
            }
        }
    }

    @Override
    public final void onOrientationChanged(final ScreenOrientation c) {
        ((CardOverlay) ((CardQuadDrawer)this.quad.getQuadDrawer()).getOverlay()).setOrientation(c);
        // Runs after the overlay is updated, because updateInsets reads the orientation back from
        // the overlay.
        this.updateInsets();
    }

    final void updateInsets() {
        // The casts rely on the drawer and overlay types that the constructor set.
        final ScreenOrientation b = ((CardOverlay) ((CardQuadDrawer)this.quad.getQuadDrawer()).getOverlay()).getOrientation();
        // When the screen is not in portrait, each pair is passed with its two entries swapped.
        if (!ScreenUtils.isPortrait(this.context)) {
            if (b.isLandscape()) {
                this.quad.setInsets(this.insets[1], this.insets[0]);
            }
            else {
                this.quad.setInsets(this.defaultInsets[1], this.defaultInsets[0]);
            }
        }
        else if (b.isLandscape()) {
            this.quad.setInsets(this.insets[0], this.insets[1]);
        }
        else {
            this.quad.setInsets(this.defaultInsets[0], this.defaultInsets[1]);
        }
    }
}
