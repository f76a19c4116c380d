package proofs;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int dialog_camera_preview = io.brarorix.pie.R.layout.dialog_camera_preview;
    public static final int fragment_document_type = io.brarorix.pie.R.layout.fragment_document_type;
    public static final int fragment_address_proof = io.brarorix.pie.R.layout.fragment_address_proof;
    public static final int fragment_expected_exit = io.brarorix.pie.R.layout.fragment_expected_exit;
    public static final int fragment_empty = io.brarorix.pie.R.layout.fragment_empty;
}
