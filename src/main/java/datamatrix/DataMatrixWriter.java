package datamatrix;

import app.barcode.BarcodeWriter;
import app.barcode.Size;
import app.qrcode.ByteMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

import common.BitMatrix;

import encoder.DefaultPlacement;
import encoder.Encoder;
import encoder.HighLevelEncoder;
import encoder.SymbolInfo;

/**
 * This object renders a Data Matrix code as a {@link BitMatrix}.
 */
public final class DataMatrixWriter implements BarcodeWriter {

  /**
   * Scales the module matrix by one whole-number factor and centres it in the requested size. For
   * a 12x12 matrix at 100x60, the per-axis factors are 8 and 5, so scale is 5. The symbol is then
   * 60x60, with 20 columns of padding on each side and none vertically.
   */
  private static BitMatrix toSymbolBitMatrix(ByteMatrix matrix, int width, int height) {
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    int maxWidth = Math.max(width, matrixWidth);
    int maxHeight = Math.max(height, matrixHeight);

    int symbolWidth = maxWidth / matrixWidth;
    int symbolHeight = maxHeight / matrixHeight;
    int scale = Math.min(symbolWidth, symbolHeight);
    int symbolSize = scale * matrixWidth;
    int symbolHeightSize = scale * matrixHeight;
    int symbolPaddingWidth = (maxWidth - symbolSize) / 2;
    int symbolPaddingHeight = (maxHeight - symbolHeightSize) / 2;

    BitMatrix out;
    int symbolBottom = symbolPaddingHeight;
    // If either requested side is below the matrix side, that axis has a ratio of 1, so scale is
    // 1. The output is then exactly the matrix size with no padding. Zero width or height also
    // lands here.
    if (height < matrixHeight || width < matrixWidth) {
      out = new BitMatrix(matrixWidth, matrixHeight);
      symbolPaddingWidth = 0;
      symbolBottom = 0;
    } else {
      out = new BitMatrix(width, height);
    }

    out.clear();
    for (int matrixY = 0, outputY = symbolBottom;
        matrixY < matrixHeight;
        matrixY++, outputY += scale) {
      for (int matrixX = 0, outputX = symbolPaddingWidth;
          matrixX < matrixWidth;
          matrixX++, outputX += scale) {
        // Only modules equal to 1 are painted; every other output bit stays cleared.
        if (matrix.get(matrixX, matrixY) == 1) {
          out.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
      return out;
  }

  /**
   * Builds each data region framed by a solid row and column plus an alternating row and column.
   */
  private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo,
      int width, int height) {

    int symbolWidth = symbolInfo.getDataWidth();
    int symbolHeight = symbolInfo.getDataHeight();
    int regionWidth = symbolWidth / symbolInfo.horizontalDataRegions;
    int regionHeight = symbolHeight / symbolInfo.verticalDataRegions;
    ByteMatrix matrix = new ByteMatrix(symbolInfo.getMatrixWidth(), symbolInfo.getMatrixHeight());

    int matrixX;
    int matrixY = 0;
    int y4, x4;

    // Copy the placed data bits and frame every data region with its edge patterns
    for (y4 = 0; y4 < symbolHeight; ++y4) {
      // Before each group of regionHeight data rows, an alternating row is written, set on
      // even columns. matrixY counts written rows, so it runs ahead of y4.
      if (y4 % regionHeight == 0) {
        for (matrixX = 0, x4 = 0; x4 < symbolInfo.getMatrixWidth(); ++matrixX, ++x4) {
          matrix.set(matrixX, matrixY, x4 % 2 == 0);
        }
        ++matrixY;
      }
      for (matrixX = 0, x4 = 0; x4 < symbolWidth; ++x4) {
        // Each group of regionWidth data columns gets a solid module before it. After it
        // comes a module that is set only on even y4. With 8 data columns in one group, 1 + 8 + 1
        // = 10 columns are written per row.
        if (x4 % regionWidth == 0) {
          matrix.set(matrixX, matrixY, true);
          ++matrixX;
        }
        matrix.set(matrixX, matrixY, placement.getBit(x4, y4));
        ++matrixX;
        if (x4 % regionWidth == regionWidth - 1) {
          matrix.set(matrixX, matrixY, y4 % 2 == 0);
          ++matrixX;
        }
      }
      ++matrixY;
      if (y4 % regionHeight == regionHeight - 1) {
        for (matrixX = 0, x4 = 0; x4 < symbolInfo.getMatrixWidth(); ++matrixX, ++x4) {
          matrix.set(matrixX, matrixY, true);
        }
        ++matrixY;
      }
    }

    return toSymbolBitMatrix(matrix, width, height);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
      Map<EncodeHintType,?> hints) {

    // Null contents throw on this call rather than with this message.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is accepted and yields an output of the symbol's own size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Size minSize = null;
    Size maxSize = null;
    if (hints != null) {
      // Absent hints keep their defaults. A value of the wrong type throws ClassCastException at
      // the cast.
      SymbolShapeHint requestedShape = (SymbolShapeHint)
          hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Size requestedMinSize = (Size) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Size requestedMaxSize = (Size) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    //1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    // Lookup needs the encoded codeword count, so it must follow high-level encoding.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

    //2. step: ECC generation
    String codewords = Encoder.encodeECC(encoded, symbolInfo);

    //3. step: Module placement in Matrix
    DefaultPlacement placement = new DefaultPlacement(codewords,
        symbolInfo.getDataWidth(),
        symbolInfo.getDataHeight());
    // Must run before buildMatrix reads bits from the placement.
    placement.place();

    //4. step: low-level encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }
}
