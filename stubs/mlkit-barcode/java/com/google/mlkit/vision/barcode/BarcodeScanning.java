// Stand-in for ML Kit's BarcodeScanning entry point: the served barcode-scanning library reads
// codes with a native library that can't load here, so the client reads QR codes with ZXing.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
