/*
 * Connects the views of a SendRedPacketAc layout to that activity's fields and click handler. bind
 * looks up each view by id, casts it to the field's type and stores it on the target. It also
 * attaches debounced listeners that forward clicks on the packet-type, pay and balance views to
 * target.onClick. unbind nulls the same eleven fields so the activity stops holding its views.
 * bind has to run before the activity reads any of these fields.
 */
package net.calrolix.playticketbar.message.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class SendRedPacketAc$$ViewBinder<T extends SendRedPacketAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description is
    // used in that error message. A layout without any one of these ids therefore fails at bind
    // time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.groupnum_balance, "field 'groupnumBalance'");
    target.groupnumBalance = finder.castView(view, R.id.groupnum_balance, "field 'groupnumBalance'");
    view = finder.findRequiredView(source, R.id.pin, "field 'pin'");
    target.pin = finder.castView(view, R.id.pin, "field 'pin'");
    view = finder.findRequiredView(source, R.id.type_description, "field 'typeDescription'");
    target.typeDescription = finder.castView(view, R.id.type_description, "field 'typeDescription'");
    view = finder.findRequiredView(source, R.id.packet_type, "field 'packetType' and method 'onClick'");
    target.packetType = finder.castView(view, R.id.packet_type, "field 'packetType'");
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back.
    // A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cur_balance, "field 'curBalance'");
    target.curBalance = finder.castView(view, R.id.cur_balance, "field 'curBalance'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.num_packet, "field 'packetNum'");
    target.packetNum = finder.castView(view, R.id.num_packet, "field 'packetNum'");
    view = finder.findRequiredView(source, R.id.money_type, "field 'moneyType'");
    target.moneyType = finder.castView(view, R.id.money_type, "field 'moneyType'");
    view = finder.findRequiredView(source, R.id.money_packet, "field 'packetMoney'");
    target.packetMoney = finder.castView(view, R.id.money_packet, "field 'packetMoney'");
    view = finder.findRequiredView(source, R.id.sum_money, "field 'sumMoney'");
    target.sumMoney = finder.castView(view, R.id.sum_money, "field 'sumMoney'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney' and method 'onClick'");
    target.payMoney = finder.castView(view, R.id.pay_money, "field 'payMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The balance view only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.groupnumBalance = null;
    target.pin = null;
    target.typeDescription = null;
    target.packetType = null;
    target.curBalance = null;
    target.message = null;
    target.packetNum = null;
    target.moneyType = null;
    target.packetMoney = null;
    target.sumMoney = null;
    target.payMoney = null;
  }
}
