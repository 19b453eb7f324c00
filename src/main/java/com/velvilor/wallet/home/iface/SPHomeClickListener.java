package com.velvilor.wallet.home.iface;

import android.view.View;

/**
 * A tap on a home item: the item (entry, sub-app or advert), the view's tag (which part), its
 * position and the row's position.
 */
public interface SPHomeClickListener {
    void onClick(View view, Object item, String tag, int position, int listPosition);
}
