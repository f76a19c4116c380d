package proofsresources;

/**
 * Resource ids (layout) read by the proof views under these names; each one is the id from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int viewStackedImagesPreview = io.brarorix.pie.R.layout.view_stacked_images_preview;
}
