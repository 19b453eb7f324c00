/*
 * Payment-tool picker. Only the enabled cards from "card_list" are listed, always followed by a
 * new-card entry, and the default tool is marked with a check. Tapping a row sends that card back
 * with result code 2 under the key from resultKey().
 */
package com.velvilor.wallet.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择付款方式: the member's usable payment tools and the new-card entry; the chosen one goes back
 * with result code 2 under "card_current".
 */
public class SPSelectCardActivity extends SPBaseActivity {
    /**
     * Rows map one to one onto this list, so a tapped position indexes it directly.
     */
    private final List<SPPayCard> mCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_withdraw_select_card);
        setTitleContent(getString(R.string.wifipay_select_payment_title));
        String balance = getIntent().getStringExtra("sp_balance");
        List<SPPayCard> cards = (List<SPPayCard>) getIntent().getSerializableExtra("card_list");
        if (cards != null) {
            for (SPPayCard card : cards) {
                // Disabled cards are dropped before display, so positions count only enabled cards
                // plus the new-card entry.
                if (card.isEnable()) {
                    mCards.add(card);
                }
            }
        }
        // Always added last, so the list is never empty. For example, three cards with one
        // disabled give two card rows and then the new-card row.
        mCards.add(SPPayCard.newCard(getIntent().getStringExtra("select_card_type")));
        // Any card whose seqNum matches "DEFAULT_PAY" gets a check; with the default of -1, a card
        // is marked only if its seqNum is -1.
        int selected = getIntent().getIntExtra("DEFAULT_PAY", -1);
        List<String> names = new ArrayList<>();
        for (SPPayCard card : mCards) {
            // The balance string goes to each card's name, so a balance entry can show the amount.
            names.add((card.seqNum == selected ? "✓ " : "") + card.getName(balance));
        }
        ListView list = (ListView) findViewById(R.id.wifipay_withdraw_select_card_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(resultKey(), mCards.get(position));
                // Result code 2, not RESULT_OK, signals that a card was chosen.
                setResult(2, data);
                finish();
            }
        });
    }

    /** The extra the chosen card goes back under. */
    protected String resultKey() {
        // Subclasses can override this to return the card under a different extra.
        return "card_current";
    }
}
