/*
 * Screen with three entries that each open another activity through Util.startActivity, plus an
 * exit button that does nothing here. ButterKnife fills the fields from @Bind and routes clicks
 * from @OnClick. The screen has no presenter.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

 public class HairActivity extends BaseActivity{
     /**
      * Package-private so the generated binder can assign the field directly.
      */
     @Bind(R.id.exit)
     ImageButton exit;
     @Bind(R.id.hair_dynamic)
     TextView hairDynamic;
     @Bind(R.id.hair_activity)
     TextView hairActivity;
     @Bind(R.id.hair_need)
     TextView hairNeed;

     @Override
     public int getContentId() {
         return R.layout.ly_hair;
     }

     @Override
     public void bindView(Bundle savedInstanceState) {
        // Shows the default title bar with a fixed title string.
        TitleManager.showDefaultTitle(this,"\u53d1\u52a8\u6001");
     }

     @Override
     public BasePresenter getPresenter() {
         return null;
     }
     /**
      * These ids match the ones the binder sets click listeners on, so every click here arrives
      * with one of them.
      */
     @OnClick({R.id.exit,R.id.hair_dynamic,R.id.hair_activity,R.id.hair_need})
     public void onClick(View view){
         switch (view.getId()){
             case R.id.exit:
                 // Exit is bound but takes no action in this method.
                 break;
             case R.id.hair_dynamic :
                 Util.startActivity(this,HairDynamicActivity.class,null);
                 break;
             case R.id.hair_activity :
                 Util.startActivity(this,HairActivityActivity.class,null);
                 break;
             case R.id.hair_need :
                 Util.startActivity(this,HairNeedActivity.class,null);
                 break;
         }
     }
 }
