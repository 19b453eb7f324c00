/*
 * Shows the user's cards in a one-line-per-card text list and opens a detail screen for the tapped
 * card. Two parallel lists back the screen: cards holds the beans and rows holds their display
 * strings. Both are filled in the same loop, so a list position indexes both. bindView attaches
 * the adapter to rows once, and onResume refills both lists from ContactModel before refreshing
 * the adapter. Failures and server messages leave the current rows unchanged.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;

/**
 * The card holder: the business cards the user owns on the server (card/list), by name and
 * company, listed again each time the screen shows. A tap opens the card's details
 * (CardDetailActivity, extra "myCardBean").
 */
public class CardActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept index-aligned with rows; onItemClick relies on list position i showing cards.get(i).
     */
    private final List<MyCardBean> cards = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    /**
     * Created in bindView over rows, so bindView must have run before onResume's callback calls
     * notifyDataSetChanged.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_card;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; the screen calls ContactModel directly.
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        TitleManager.showDefaultTitle(this, "名片夹");
        ListView listView = (ListView) findViewById(R.id.card_listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same empty map is passed to Sign.headerMap and as the request parameters.
        Map<String, String> map = new HashMap<>();
        ContactModel.getInstance().getCardRList(Sign.headerMap(map), map, new ApiCallBack<List<MyCardBean>>() {
            @Override
            public void onSucc(List<MyCardBean> data) {
                // Both lists are cleared together before refilling, so a reload replaces the old
                // entries instead of appending and the two lists stay aligned.
                cards.clear();
                rows.clear();
                for (MyCardBean card : data) {
                    cards.add(card);
                    // A null company shows as empty text; for example, name "Lin" with a null
                    // company gives "Lin" followed by two spaces.
                    rows.add(card.getName() + "  " + (card.getCname() == null ? "" : card.getCname()));
                }
                adapter.notifyDataSetChanged();
            }

            // A failed request keeps the previous rows on screen.
            @Override
            public void onFail() {
            }

            @Override
            public void onMessage(int code, String message) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CardDetailActivity.class);
        // position comes straight from the ListView, which has no header rows here, so it indexes
        // cards directly.
        intent.putExtra("myCardBean", cards.get(position));
        startActivity(intent);
    }
}
