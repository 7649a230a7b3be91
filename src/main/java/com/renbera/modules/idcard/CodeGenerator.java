package com.renbera.modules.idcard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Renders an ID code off the main thread with ZXing: a QR code when no barcode format is given (or
 * the name is unknown), otherwise a barcode of the named ZXing format (e.g. "CODE_128", "code128").
 * Execute with (code, barcodeFormat); progress (0..100) and the result go back to the parent IdCard.
 */
public class CodeGenerator extends AsyncTask<String, Integer, Bitmap> {

    private static final String TAG = "CodeGenerator";
    private static final int QR_SIZE = 512;
    private static final int BARCODE_WIDTH = 800;
    private static final int BARCODE_HEIGHT = 300;

    private IdCard parent;
    private String code;

    public void setParent(IdCard parent) {
        this.parent = parent;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Kept for onPostExecute, which shows the text even when no image is made.
        code = params.length > 0 ? params[0] : null;
        // Nothing to draw, so onPostExecute gets a null bitmap.
        if (code == null || code.isEmpty()) {
            return null;
        }
        BarcodeFormat format = formatFromName(params.length > 1 ? params[1] : null);
        // 2D formats get a square canvas and linear barcodes a wide one.
        boolean square = format == BarcodeFormat.QR_CODE || format == BarcodeFormat.AZTEC
                || format == BarcodeFormat.DATA_MATRIX;
        int width = square ? QR_SIZE : BARCODE_WIDTH;
        int height = square ? QR_SIZE : BARCODE_HEIGHT;

        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Keeps a narrow margin around the code.
        hints.put(EncodeHintType.MARGIN, 1);

        BitMatrix matrix;
        try {
            // The bitmap below takes the matrix's own size, which can exceed the size asked for.
            matrix = new MultiFormatWriter().encode(code, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // The code does not fit the format (e.g. letters in an EAN-13): show the text only.
            Log.w(TAG, "Cannot encode the ID code as " + format, e);
            return null;
        }
        // Encoding counts as the first 10; filling the pixels covers 10 to 90, and onPostExecute
        // sends 100.
        publishProgress(10);

        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        int lastReported = 10;
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            // Row y of H rows maps into 10..90; e.g. with H = 512, row 255 gives 10 + 80*256/512 =
            // 50.
            int progress = 10 + (80 * (y + 1)) / matrixHeight;
            // Reports only steps of at least 10 points (20, 30, ... 90) to limit UI callbacks.
            if (progress >= lastReported + 10) {
                lastReported = progress;
                publishProgress(progress);
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    /**
     * Matches the name to a ZXing format, ignoring case, spaces, dashes and underscores.
     */
    private static BarcodeFormat formatFromName(String name) {
        if (name != null) {
            // For example, "qr-code" becomes "QRCODE", which matches QR_CODE with its underscore
            // removed.
            String wanted = name.replaceAll("[\\s_-]", "").toUpperCase();
            for (BarcodeFormat format : BarcodeFormat.values()) {
                if (format.name().replace("_", "").equals(wanted)) {
                    return format;
                }
            }
        }
        // A null or unknown name falls back to QR.
        return BarcodeFormat.QR_CODE;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Without a parent, progress is dropped.
        if (parent != null && values.length > 0) {
            parent.updateProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (parent != null) {
            parent.updateProgress(100);
            // A null bitmap means no image could be made; the code is passed so its text can still
            // show.
            parent.displayCode(bitmap, code);
        }
    }
}
