// Stand-in for ML Kit's barcode client (see BarcodeScanning): reads the QR code in an image's
// bitmap, or in the luminance plane of a camera frame, with ZXing, and reports it as ML Kit's
// Barcode through a completed Task. Formats other than QR are not read.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    /**
     * The returned Task is already complete, where ML Kit finishes it later, and at most one code
     * is reported, though ML Kit can return several.
     */
    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> found = new ArrayList<>();
        boolean readsQr = options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & Barcode.FORMAT_QR_CODE) != 0;
        if (!readsQr) return Tasks.forResult(found);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(luminance(image))));
            found.add(new Barcode(new QrSource(result.getText())));
        } catch (NotFoundException e) {
            // no QR code in the image: an empty result, as ML Kit reports it
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(found);
    }

    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        Image.Plane plane = image.getMediaImage().getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        int width = image.getWidth();
        return new PlanarYUVLuminanceSource(bytes, plane.getRowStride(), bytes.length / plane.getRowStride(), 0, 0,
                width, image.getHeight(), false);
    }

    /** A QR code's text. */
    private static final class QrSource implements BarcodeSource {
        private final String text;

        QrSource(String text) {
            this.text = text;
        }

        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        /**
         * Every code is typed as text here, so a QR code holding a link gives TYPE_TEXT and null
         * from getUrl, unlike ML Kit.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        /**
         * No bounding box or corner points are given, where ML Kit reports both for a found code.
         */
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return text; }
        @Override public String getRawValue() { return text; }
        @Override public byte[] getRawBytes() { return text.getBytes(StandardCharsets.UTF_8); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
