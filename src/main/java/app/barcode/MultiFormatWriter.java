package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

import app.util.codec.d_2;
import app.util.codec.f_2;
import app.util.codec.h_2;
import app.util.codec.i_2;
import app.util.codec.j_2;
import app.util.codec.m_2;
import app.util.codec.q_2;

/**
 * Picks a writer for the requested format and delegates the whole encode to it.
 */
public final class MultiFormatWriter implements BarcodeWriter {

    @Override
    public pc.b_2 encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // A fresh writer is built on every call, so no writer state carries over between encodes.
        BarcodeWriter writer;
        switch (barcodeFormat) {
            case EAN_8:
                writer = new i_2();
                break;
            case UPC_E:
                writer = new q_2();
                break;
            case EAN_13:
                writer = new h_2();
                break;
            case UPC_A:
                writer = new m_2();
                break;
            case QR_CODE:
                writer = new wc.a_2();
                break;
            case CODE_39:
                writer = new d_2();
                break;
            case CODE_93:
                writer = new f_2();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case ITF:
                writer = new j_2();
                break;
            case PDF_417:
                writer = new uc.a_2();
                break;
            case CODABAR:
                writer = new tc.b_2();
                break;
            case DATA_MATRIX:
                writer = new rc.a_2();
                break;
            case AZTEC:
                writer = new nc.a_2();
                break;
            // Any format without a case here is rejected before any encoding work starts.
            default:
                throw new IllegalArgumentException("No encoder available for format " + barcodeFormat);
        }

        // Contents, format, size and hints reach the chosen writer unchanged.
        return writer.encode(contents, barcodeFormat, width, height, hints);
    }
}
