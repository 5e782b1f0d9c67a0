/*
 * Prebuilt ZXing decode-hint maps, each limiting a scanner to one set of barcode formats.
 * applyHints gives every map the same three hints: the allowed formats, TRY_HARDER set to true and
 * the UTF-8 character set. All maps are built once when the class initializes and are shared
 * mutable EnumMaps, so a caller that changes one changes it for every other user.
 */
package app.util2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class ScanHints {
    /**
     * Declared before the static block so it already exists when that block calls createHints and
     * applyHints on it, since static initializers run in source order.
     */
    public static final ScanHints INSTANCE = new ScanHints();
    /**
     * Holds all 17 formats listed in the static block.
     */
    public static final Map<DecodeHintType,Object> defaultHints;
    /**
     * Holds the 12 linear formats from the second list.
     */
    public static final Map<DecodeHintType,Object> oneDimensionalHints;
    /**
     * Holds the 5 matrix and stacked formats: AZTEC, DATA_MATRIX, MAXICODE, PDF_417 and QR_CODE.
     */
    public static final Map<DecodeHintType,Object> twoDimensionalHints;
    public static final Map<DecodeHintType,Object> code128Hints;
    public static final Map<DecodeHintType,Object> qrHints;
    /**
     * Holds QR_CODE, UPC_A, EAN_13 and CODE_128.
     */
    public static final Map<DecodeHintType,Object> productHints;

    static {
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        // defaultHints refers to this map while it is still empty; applyHints fills the same
        // object further down.
        defaultHints = enumMap;
        code128Hints = INSTANCE.createHints(BarcodeFormat.CODE_128);
        qrHints = INSTANCE.createHints(BarcodeFormat.QR_CODE);
        oneDimensionalHints = new EnumMap(DecodeHintType.class);
        twoDimensionalHints = new EnumMap(DecodeHintType.class);
        productHints = new EnumMap(DecodeHintType.class);
        ArrayList arrayList = new ArrayList();
        arrayList.add(BarcodeFormat.AZTEC);
        arrayList.add(BarcodeFormat.CODABAR);
        arrayList.add(BarcodeFormat.CODE_39);
        arrayList.add(BarcodeFormat.CODE_93);
        arrayList.add(BarcodeFormat.CODE_128);
        arrayList.add(BarcodeFormat.DATA_MATRIX);
        arrayList.add(BarcodeFormat.EAN_8);
        arrayList.add(BarcodeFormat.EAN_13);
        arrayList.add(BarcodeFormat.ITF);
        arrayList.add(BarcodeFormat.MAXICODE);
        arrayList.add(BarcodeFormat.PDF_417);
        arrayList.add(BarcodeFormat.QR_CODE);
        arrayList.add(BarcodeFormat.RSS_14);
        arrayList.add(BarcodeFormat.RSS_EXPANDED);
        arrayList.add(BarcodeFormat.UPC_A);
        arrayList.add(BarcodeFormat.UPC_E);
        arrayList.add(BarcodeFormat.UPC_EAN_EXTENSION);
        INSTANCE.applyHints(enumMap, arrayList);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(BarcodeFormat.CODABAR);
        arrayList2.add(BarcodeFormat.CODE_39);
        arrayList2.add(BarcodeFormat.CODE_93);
        arrayList2.add(BarcodeFormat.CODE_128);
        arrayList2.add(BarcodeFormat.EAN_8);
        arrayList2.add(BarcodeFormat.EAN_13);
        arrayList2.add(BarcodeFormat.ITF);
        arrayList2.add(BarcodeFormat.RSS_14);
        arrayList2.add(BarcodeFormat.RSS_EXPANDED);
        arrayList2.add(BarcodeFormat.UPC_A);
        arrayList2.add(BarcodeFormat.UPC_E);
        arrayList2.add(BarcodeFormat.UPC_EAN_EXTENSION);
        INSTANCE.applyHints(oneDimensionalHints, arrayList2);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(BarcodeFormat.AZTEC);
        arrayList3.add(BarcodeFormat.DATA_MATRIX);
        arrayList3.add(BarcodeFormat.MAXICODE);
        arrayList3.add(BarcodeFormat.PDF_417);
        arrayList3.add(BarcodeFormat.QR_CODE);
        INSTANCE.applyHints(twoDimensionalHints, arrayList3);
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(BarcodeFormat.QR_CODE);
        arrayList4.add(BarcodeFormat.UPC_A);
        arrayList4.add(BarcodeFormat.EAN_13);
        arrayList4.add(BarcodeFormat.CODE_128);
        INSTANCE.applyHints(productHints, arrayList4);
    }

    /**
     * Overwrites any values already stored under the three keys, and stores the given list itself
     * under POSSIBLE_FORMATS.
     */
    public final void applyHints(Map<DecodeHintType,Object> map, List<? extends BarcodeFormat> barcodeFormats) {
        map.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormats);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /**
     * Builds a map whose POSSIBLE_FORMATS is a one-element immutable list; for example
     * code128Hints allows only CODE_128.
     */
    public final Map<DecodeHintType,Object> createHints(BarcodeFormat o) {
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        applyHints(enumMap, Collections.singletonList(o));
        return enumMap;
    }
}
