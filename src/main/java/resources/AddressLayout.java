package resources;

/**
 * Resource ids (layout) read by the app code under these names; each one is the id from the app's R.
 */
public final class AddressLayout {
    private AddressLayout() {
    }

    public static final int fragment_address = io.brarorix.pie.R.layout.fragment_address;
}
