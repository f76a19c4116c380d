package app.ui.components;

/**
 * Resource ids (string) read by the components as Res.string.NAME; each one is the id from the
 * app's R.
 */
public final class Res {
    private Res() {
    }

    public static final class string {
        private string() {
        }

        public static final int confirm = io.brarorix.pie.R.string.confirm;
        public static final int image_source_scan = io.brarorix.pie.R.string.image_source_scan;
        public static final int image_source_photo = io.brarorix.pie.R.string.image_source_photo;
        public static final int image_source_gallery = io.brarorix.pie.R.string.image_source_gallery;
    }
}
