package layouts;

/**
 * Resource ids (layout) of the proof step screens; each one is the id from the app's R.
 */
public final class ProofLayouts {
    private ProofLayouts() {
    }

    public static final int ADDRESS_PROOF = io.brarorix.pie.R.layout.fragment_address_proof;
    public static final int RECEIPT_AND_CUSTOMS_STAMP = io.brarorix.pie.R.layout.fragment_receipt_and_customs_stamp;
}
