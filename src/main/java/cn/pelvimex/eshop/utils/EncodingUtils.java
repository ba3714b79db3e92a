/*
 * Produces a CODE 128 barcode bitmap with ZXing. The content is first encoded into a BitMatrix
 * with no margin, then copied into black and white ARGB pixels. The result is scaled to the exact
 * requested size. When displayCode is set, it is redrawn on a taller white canvas with the content
 * centred beneath it.
 */
package cn.pelvimex.eshop.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws codes with ZXing.
 */
public class EncodingUtils {

    /**
     * A CODE 128 barcode of the content, width by height pixels, without side margins; with
     * displayCode the content is written under the bars. Null for an empty or unencodable content.
     */
    public static Bitmap createBarcodeNoWidth(String content, int width, int height, boolean displayCode) {
        // Null or empty content returns null before ZXing is called.
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // A margin of 0 asks ZXing for no quiet zone, so the bars reach the bitmap's sides.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                // Pixels are stored row by row: the cell at (x, y) goes to index y times the width
                // plus x.
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bars = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bars.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        // The matrix can come back at a size other than the one requested. It is scaled only when
        // it differs, and with filtering off so the bar edges stay hard.
        Bitmap barcode = bars.getWidth() == width && bars.getHeight() == height
                ? bars : Bitmap.createScaledBitmap(bars, width, height, false);
        if (!displayCode) {
            return barcode;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The text is a fifth of the bar height; a height of 100 gives 20-pixel text.
        paint.setTextSize(height / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        int textHeight = (int) (paint.getFontSpacing() + 0.5f);
        // The canvas is the bar height plus one line of text, rounded from the font spacing.
        Bitmap withText = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withText);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        // ascent is negative, so height - ascent puts the baseline just below the bars with the
        // text's top at their bottom edge. CENTER alignment centres it on width/2.
        canvas.drawText(content, width / 2f, height - paint.ascent(), paint);
        return withText;
    }
}
