package com.velvilor.wallet.home.iface;

import android.view.View;

public interface SPRecyclerViewItemClickListener {
    void onItemClickListener(View view);

    void onItemLongClickListener(View view);
}
