/*
 * Decodes a MaxiCode symbol only when the caller supplies the pure-barcode hint. The black
 * matrix's enclosing rectangle is sampled into a fixed grid, passed to the MaxiCode Decoder, and
 * wrapped in a Result with no result points and, when present, the error-correction level as
 * metadata. The reader keeps no per-call state, so reset does nothing.
 */
package com.google.zxing.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

public final class MaxiCodeReader
  implements Reader
{
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  private final Decoder decoder = new Decoder();

  // Samples a 30x33 module grid from the enclosing rectangle; odd rows are offset by half a module
  private static BitMatrix extractPureBits(BitMatrix image)
    throws NotFoundException
  {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    // A matrix with no black pixels gives a null rectangle, which is reported as not found.
    if (enclosingRectangle == null)
      throw NotFoundException.getNotFoundInstance();
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];
    BitMatrix bits = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++)
    {
      // Each row is read at the centre of its 1/33 share of the height: with height 66, row 0
      // reads top + 33/33 = top + 1.
      int iy = top + (y * height + height / 2) / 33;
      // Column position adds half a module on odd rows: with width 60, x 0 reads left + 30/30 =
      // left + 1 on even rows and left + (30 + 30)/30 = left + 2 on odd rows.
      for (int x = 0; x < 30; x++)
        if (image.get((x * width + width / 2 + (y & 1) * width / 2) / 30 + left, iy))
          bits.set(x, y);
    }
    return bits;
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
    throws NotFoundException, ChecksumException, FormatException
  {
    // Only the presence of the hint key is checked, not its value; without it the image is
    // reported as not found.
    if ((hints == null) || (!hints.containsKey(DecodeHintType.PURE_BARCODE)))
      throw NotFoundException.getNotFoundInstance();
    DecoderResult decoderResult = this.decoder.decode(extractPureBits(image.getBlackMatrix()), hints);
    ResultPoint[] points = NO_POINTS;
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.MAXICODE);
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null)
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    return result;
  }

  @Override
  public void reset()
  {
  }
}
