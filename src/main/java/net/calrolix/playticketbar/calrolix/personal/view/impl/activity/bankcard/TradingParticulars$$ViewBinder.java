/*
 * Finds each view that a TradingParticulars screen needs in a layout source, stores it in the
 * matching field, and later clears those fields. bind looks up every id with the Finder's required
 * lookup and casts the result to the field's declared type, so a missing id or a view of the wrong
 * class raises an error instead of leaving the field null. unbind sets the same fields back to
 * null, so calls go bind then unbind, and the two field lists must stay in step.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class TradingParticulars$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.TradingParticulars> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object the finder searches, such as an activity's view hierarchy. Each lookup
   * passes the id twice, once to find the view and once to cast it, along with a field description
   * that appears in the error if either step fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.nameType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameType, "field 'nameType'"), R.id.nameType, "field 'nameType'");
    target.moneyType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.moneyType, "field 'moneyType'"), R.id.moneyType, "field 'moneyType'");
    target.money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'");
    target.commodityame = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commodityame, "field 'commodityame'"), R.id.commodityame, "field 'commodityame'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.playType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.playType, "field 'playType'"), R.id.playType, "field 'playType'");
    target.orderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'"), R.id.orderNumber, "field 'orderNumber'");
    target.serialNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.serialNumber, "field 'serialNumber'"), R.id.serialNumber, "field 'serialNumber'");
    // This is cast to the Fresco SimpleDraweeView because the activity loads a logo image into
    // this field.
    target.image = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    // The id keeps the layout's underscore name while the field is camel case, so the R constant
    // must match the layout, not the field.
    target.activityTradingParticulars = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_trading_particulars, "field 'activityTradingParticulars'"), R.id.activity_trading_particulars, "field 'activityTradingParticulars'");
    target.playtride = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.playtride, "field 'playtride'"), R.id.playtride, "field 'playtride'");
    target.playtypeNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.playtypeNumber, "field 'playtypeNumber'"), R.id.playtypeNumber, "field 'playtypeNumber'");
    target.dingdan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dingdan, "field 'dingdan'"), R.id.dingdan, "field 'dingdan'");
  }

  /**
   * Drops the reference to every bound view, so the target no longer holds views after they go
   * away. Any field added to bind needs a matching null assignment here.
   */
  @Override
  public void unbind(T target) {
    target.nameType = null;
    target.moneyType = null;
    target.money = null;
    target.commodityame = null;
    target.name = null;
    target.type = null;
    target.time = null;
    target.playType = null;
    target.orderNumber = null;
    target.serialNumber = null;
    target.image = null;
    target.activityTradingParticulars = null;
    target.playtride = null;
    target.playtypeNumber = null;
    target.dingdan = null;
  }
}
