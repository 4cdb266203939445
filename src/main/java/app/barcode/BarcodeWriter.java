package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

import pc.b_2;

public interface BarcodeWriter {

    /**
     * Encodes contents as the given format at the requested width and height, with optional hints.
     */
    b_2 encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;

}
