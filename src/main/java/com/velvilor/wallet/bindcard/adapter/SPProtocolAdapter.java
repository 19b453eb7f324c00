/*
 * Builds one text row per agreement, with the title wrapped in 《》, in list order. A null entry or
 * a null title gives an empty row, so row positions still match the input list; the list itself
 * must not be null.
 */
package com.velvilor.wallet.bindcard.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.velvilor.wallet.bindcard.bean.SPBankProtocolBO;

import java.util.List;

/**
 * The agreements, by title.
 */
public class SPProtocolAdapter extends ArrayAdapter<String> {

    public SPProtocolAdapter(Context context, List<SPBankProtocolBO> protocols) {
        super(context, android.R.layout.simple_list_item_1);
        for (SPBankProtocolBO p : protocols) {
            add(p == null || p.getTitle() == null ? "" : "《" + p.getTitle() + "》");
        }
    }
}
