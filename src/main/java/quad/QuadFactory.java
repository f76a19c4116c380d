/*
 * Builds the quad overlays used during scanning. Each path creates a QuadView with its own drawer,
 * starting insets, movability and animation time, adds it to the ScanningController's overlay
 * views and wraps it in a QuadHolder. The document scan preset uses CardQuadController instead.
 * The document detection preset reuses createColorQuad with a color resource.
 */
package quad;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.licensing.CornersQuadDrawer;
import app.licensing.GetOrFetchCurrenciesUseCase;
import app.licensing.LineQuadDrawer;
import app.licensing.QuadView;
import quadres.Colors;
import scanning.ScanningController;

public class QuadFactory
{
    public static QuadHolder createColorQuad(ScanningController scanningController, int color) {
        QuadHolder controller;
        Context context = scanningController.getContext();
        QuadView quad = new QuadView(context, new GetOrFetchCurrenciesUseCase(),
                              0.5, 0.5, scanningController.getHostScreenOrientation());
        quad.setMovable(true);
        quad.setAnimationDuration(200);
        // The default color is the given color with alpha 0. The quad is therefore fully
        // transparent in its default state and shows the given color only when detected.
        quad.setDefaultQuadColor(Color.argb(0, Color.red(color), Color.green(color), Color.blue(color)));
        quad.setDetectedQuadColor(color);
        quad.initialize();
        scanningController.addOverlayView(quad, false, 0);
        controller = new QuadHolder(quad);
        return controller;
    }

    public static QuadHolder createPresetQuad(ScanningController scanningController, QuadPreset preset) {
        final QuadHolder controller;
        final Context context = scanningController.getContext();
        // A null preset throws NullPointerException at this switch. Every constant QuadPreset
        // declares has its own case.
        switch (preset) {
            case DEFAULT_CORNERS_FROM_PHOTOPAY_ACTIVITY: {
                CornersQuadDrawer quadDrawer = new CornersQuadDrawer(context);
                quadDrawer.initCorners();
                quadDrawer.initEdges();

                final int hostScreenOrientation = scanningController.getHostScreenOrientation();
                QuadView quad = new QuadView(context, quadDrawer, 0.25, 0.25, hostScreenOrientation);
                quad.setMovable(true);
                quad.setAnimationDuration(200);

                scanningController.addOverlayView(quad, false, 0);
                controller = new QuadHolder(quad);
                break;
            }
            // Unlike the photopay preset, this quad is not made movable and animates in 150 ms
            // instead of 200.
            case DEFAULT_CORNERS_FROM_BARCODE_SCAN_ACTIVITY: {
                CornersQuadDrawer quadDrawer = new CornersQuadDrawer(context);
                quadDrawer.initCorners();
                quadDrawer.initEdges();

                final int hostScreenOrientation = scanningController.getHostScreenOrientation();
                QuadView quad = new QuadView(context, quadDrawer, 0.25, 0.25, hostScreenOrientation);
                quad.setAnimationDuration(150);
                scanningController.addOverlayView(quad, false, 0);
                controller = new QuadHolder(quad);
                break;
            }
            // The line drawers get zero for the second inset. The info variant uses a larger first
            // inset, 0.4 instead of 0.2.
            case DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY: {
                LineQuadDrawer quadDrawer = new LineQuadDrawer();
                final int hostScreenOrientation = scanningController.getHostScreenOrientation();
                QuadView quad = new QuadView(context, quadDrawer, 0.2, 0, hostScreenOrientation);
                quad.setMovable(true);
                quad.setAnimationDuration(200);
                scanningController.addOverlayView(quad, false, 0);
                controller = new QuadHolder(quad);
                break;
            }
            case DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY_WITH_INFO: {
                LineQuadDrawer quadDrawer = new LineQuadDrawer();
                final int hostScreenOrientation = scanningController.getHostScreenOrientation();
                QuadView quad = new QuadView(context, quadDrawer, 0.4, 0.0, hostScreenOrientation);
                quad.setMovable(true);
                quad.setAnimationDuration(200);
                scanningController.addOverlayView(quad, false, 0);
                controller = new QuadHolder(quad);
                break;
            }
            case DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY: {
                // The card controller builds and configures its own QuadView. Here that view is
                // fixed in place, set to change with no animation, and added to the overlays.
                QuadHolder cardQuadController = new CardQuadController(scanningController);
                cardQuadController.quad.setMovable(false);
                cardQuadController.quad.setAnimationDuration(0);
                scanningController.addOverlayView(cardQuadController.quad, false, 0);
                controller = cardQuadController;
                break;
            }
            case DEFAULT_DOCUMENT_DETECTION:
                controller = createColorQuad(scanningController, ContextCompat.getColor(context, Colors.documentDetection));
                break;
                
            default:
                // Returns a holder with no view and adds nothing to the scanning controller.
                controller = new QuadHolder();
        }
        return controller;
    }
    
}
