package com.velvilor.wallet.home.code.source;

import com.google.zxing.BarcodeFormat;

/**
 * The bar code kinds the pay code is drawn in.
 */
public enum SPBarcodeFormat {
    CODE_128(BarcodeFormat.CODE_128),
    QR_CODE(BarcodeFormat.QR_CODE);

    final BarcodeFormat mFormat;

    SPBarcodeFormat(BarcodeFormat format) {
        mFormat = format;
    }
}
