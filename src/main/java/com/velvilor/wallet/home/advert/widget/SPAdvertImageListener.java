package com.velvilor.wallet.home.advert.widget;

import com.velvilor.wallet.home.bean.SPAdvertDetail;

/**
 * An advert of a position is ready to show.
 */
public interface SPAdvertImageListener {
    void onLoadSuccess(String advertId, SPAdvertDetail detail);
}
