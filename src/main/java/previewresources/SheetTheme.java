package previewresources;

/**
 * Resource ids (style) read by the app code under these names; each one is the id from the app's R.
 */
public final class SheetTheme {
    private SheetTheme() {
    }

    public static final int preview_dialog = io.brarorix.pie.R.style.PreviewDialog;
}
