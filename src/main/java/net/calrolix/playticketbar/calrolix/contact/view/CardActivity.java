package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CardEntity;
import net.calrolix.playticketbar.calrolix.contact.utils.CardDbUtils;

/**
 * The card holder: the business cards kept on the phone, by name and company. A tap opens the
 * card's details (CardDetailActivity, extra "myCardBean").
 */
public class CardActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private final List<CardEntity> cards = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_card;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        TitleManager.showDefaultTitle(this, "名片夹");
        List<String> rows = new ArrayList<>();
        List<CardEntity> stored = CardDbUtils.getInstance().queryAll();
        if (stored != null) {
            for (CardEntity card : stored) {
                cards.add(card);
                rows.add(card.getName() + "  " + (card.getCname() == null ? "" : card.getCname()));
            }
        }
        ListView listView = (ListView) findViewById(R.id.card_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CardEntity card = cards.get(position);
        MyCardBean bean = new MyCardBean();
        bean.setId(card.getId() == null ? 0 : card.getId().intValue());
        bean.setName(card.getName());
        bean.setCname(card.getCname());
        bean.setDuty(card.getDuty());
        bean.setMobile1(card.getMobile1());
        bean.setMobile2(card.getMobile2());
        bean.setTel1(card.getTel1());
        bean.setTel2(card.getTel2());
        bean.setEmail(card.getEmail());
        bean.setFax(card.getFax());
        bean.setWebsite(card.getWebsite());
        bean.setAddress(card.getAddress());
        bean.setLogo(card.getLogo());
        Intent intent = new Intent(this, CardDetailActivity.class);
        intent.putExtra("myCardBean", bean);
        startActivity(intent);
    }
}
