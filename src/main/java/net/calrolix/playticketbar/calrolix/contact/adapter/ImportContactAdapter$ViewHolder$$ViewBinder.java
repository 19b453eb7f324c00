/*
 * Connects the ten view fields of ImportContactAdapter's row holder to views in a row, and
 * releases them again. bind asks the finder for each view by id under source; the finder requires
 * the view to be present. It then casts the view to the field's type, and the quoted field name
 * labels the field in the finder's error messages. unbind nulls the same ten fields so the holder
 * stops referring to the row's views.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class ImportContactAdapter$ViewHolder$$ViewBinder<T extends ImportContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view holds each found view only until its cast result is stored in the target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.import_freco_ic, "field 'mImportFrecoIc'");
        target.mImportFrecoIc = finder.castView(view, R.id.import_freco_ic, "field 'mImportFrecoIc'");
        view = (View) finder.findRequiredView(source, R.id.import_tv_name, "field 'mImportTvName'");
        target.mImportTvName = finder.castView(view, R.id.import_tv_name, "field 'mImportTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_wqbname, "field 'mTvWqbname'");
        target.mTvWqbname = finder.castView(view, R.id.tv_wqbname, "field 'mTvWqbname'");
        view = (View) finder.findRequiredView(source, R.id.import_bt_invite, "field 'mImportBtInvite'");
        target.mImportBtInvite = finder.castView(view, R.id.import_bt_invite, "field 'mImportBtInvite'");
        view = (View) finder.findRequiredView(source, R.id.import_bt_add, "field 'mImportBtAdd'");
        target.mImportBtAdd = finder.castView(view, R.id.import_bt_add, "field 'mImportBtAdd'");
        view = (View) finder.findRequiredView(source, R.id.import_tv_added, "field 'mImportTvAdded'");
        target.mImportTvAdded = finder.castView(view, R.id.import_tv_added, "field 'mImportTvAdded'");
        view = (View) finder.findRequiredView(source, R.id.tv_firstle, "field 'mTvFirstle'");
        target.mTvFirstle = finder.castView(view, R.id.tv_firstle, "field 'mTvFirstle'");
        // xian is a plain View, so it is stored without a cast.
        target.xian = (View) finder.findRequiredView(source, R.id.xian, "field 'xian'");
        view = (View) finder.findRequiredView(source, R.id.ll_firstle, "field 'llfirstle'");
        target.llfirstle = finder.castView(view, R.id.ll_firstle, "field 'llfirstle'");
        view = (View) finder.findRequiredView(source, R.id.item, "field 'item'");
        target.item = finder.castView(view, R.id.item, "field 'item'");
    }

    /**
     * Each field set in bind must be nulled here, so a new binding needs a matching line.
     */
    @Override
    public void unbind(T target) {
        target.mImportFrecoIc = null;
        target.mImportTvName = null;
        target.mTvWqbname = null;
        target.mImportBtInvite = null;
        target.mImportBtAdd = null;
        target.mImportTvAdded = null;
        target.mTvFirstle = null;
        target.xian = null;
        target.llfirstle = null;
        target.item = null;
    }
}
