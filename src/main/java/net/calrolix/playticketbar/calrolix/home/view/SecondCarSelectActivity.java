/*
 * Collects filter choices and hands them back to the caller as an activity result. bindView sets
 * up the title bar, routes the right-hand title button to onClick and calls initLinster.
 * initLinster registers this activity as click listener for twenty option views and sorts them
 * into the actuator, emission and horsepower lists. Each option click goes through setActived,
 * which activates only the clicked option in its list (matching by text) and returns its text into
 * the matching selected field. The right-hand button reads the two price boxes, scales them, puts
 * all five values into an Intent and finishes with result code 9.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * Implements OnClickListener itself, so one switch on the view id handles every option and the
 * title button.
 */
public class SecondCarSelectActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_minprice)
    EditText et_minprice;
    @Bind(R.id.et_maxprice)
    EditText et_maxprice;
    @Bind(R.id.tv_six_four)
    TextView tv_six_four;
    @Bind(R.id.tv_six_two)
    TextView tv_six_two;
    @Bind(R.id.tv_four_two)
    TextView tv_four_two;
    @Bind(R.id.tv_eight_four)
    TextView tv_eight_four;
    @Bind(R.id.tv_eight_two)
    TextView tv_eight_two;
    @Bind(R.id.tv_six_six)
    TextView tv_six_six;
    @Bind(R.id.tv_eight_six)
    TextView tv_eight_six;
    @Bind(R.id.tv_eight_eight)
    TextView tv_eight_eight;
    @Bind(R.id.tv_four_four)
    TextView tv_four_four;
    @Bind(R.id.tv_guoyi)
    TextView tv_guoyi;
    @Bind(R.id.tv_guoer)
    TextView tv_guoer;
    @Bind(R.id.tv_guosan)
    TextView tv_guosan;
    @Bind(R.id.tv_guosi)
    TextView tv_guosi;
    @Bind(R.id.tv_guowu)
    TextView tv_guowu;
    @Bind(R.id.tv_horsepower1)
    TextView tv_horsepower1;
    @Bind(R.id.tv_horsepower2)
    TextView tv_horsepower2;
    @Bind(R.id.tv_horsepower3)
    TextView tv_horsepower3;
    @Bind(R.id.tv_horsepower4)
    TextView tv_horsepower4;
    @Bind(R.id.tv_horsepower5)
    TextView tv_horsepower5;
    @Bind(R.id.tv_horsepower6)
    TextView tv_horsepower6;

    /**
     * Hold the raw and then the scaled text of the price boxes. They are overwritten on each press
     * of the right-hand button and read only there.
     */
    private String minPrice="";
    private String maxPrice="";
    /**
     * Each list holds one group's views in the order initLinster adds them. setActived walks the
     * whole list, so a view left out of its list would never be cleared when another option in
     * that group is chosen.
     */
    private List<TextView> emissionList=new ArrayList<>();
    /**
     * These hold the text of the active view in the actuator, emission and horsepower groups, or
     * "" when none is active.
     */
    private String selectedActuator="";
    private List<TextView> actuatorList=new ArrayList<>();
    private String selectedEmission="";
    private List<TextView> horsepowerList=new ArrayList<>();
    private String selectedHorsepower="";
    /**
     * Must run after the views are bound, since it dereferences every option field. It only
     * appends to the lists, so each call adds the views to them again.
     */
    private void initLinster() {
        tv_six_four.setOnClickListener(this);
        tv_six_two.setOnClickListener(this);
        tv_four_two.setOnClickListener(this);
        tv_eight_four.setOnClickListener(this);
        tv_eight_two.setOnClickListener(this);
        tv_six_six.setOnClickListener(this);
        tv_eight_six.setOnClickListener(this);
        tv_eight_eight.setOnClickListener(this);
        tv_four_four.setOnClickListener(this);
        actuatorList.add(tv_six_four);
        actuatorList.add(tv_six_two);
        actuatorList.add(tv_four_two);
        actuatorList.add(tv_eight_four);
        actuatorList.add(tv_eight_two);
        actuatorList.add(tv_six_six);
        actuatorList.add(tv_eight_six);
        actuatorList.add(tv_eight_eight);
        actuatorList.add(tv_four_four);
        tv_guoyi.setOnClickListener(this);
        tv_guoer.setOnClickListener(this);
        tv_guosan.setOnClickListener(this);
        tv_guosi.setOnClickListener(this);
        tv_guowu.setOnClickListener(this);
        emissionList.add(tv_guoyi);
        emissionList.add(tv_guoer);
        emissionList.add(tv_guosan);
        emissionList.add(tv_guosi);
        emissionList.add(tv_guowu);
        tv_horsepower1.setOnClickListener(this);
        tv_horsepower2.setOnClickListener(this);
        tv_horsepower3.setOnClickListener(this);
        tv_horsepower4.setOnClickListener(this);
        tv_horsepower5.setOnClickListener(this);
        tv_horsepower6.setOnClickListener(this);
        horsepowerList.add(tv_horsepower1);
        horsepowerList.add(tv_horsepower2);
        horsepowerList.add(tv_horsepower3);
        horsepowerList.add(tv_horsepower4);
        horsepowerList.add(tv_horsepower5);
        horsepowerList.add(tv_horsepower6);

    }

    @Override
    public void onClick(View v) {
        // Every option case replaces its group's selection with setActived's return value, so
        // clicking the option that is already active clears the selection to an empty string.
        switch (v.getId()){
            case R.id.tv_six_four:
                selectedActuator=setActived(tv_six_four,actuatorList);
                break;
            case R.id.tv_six_two:
                selectedActuator=setActived(tv_six_two,actuatorList);
                break;
            case R.id.tv_four_two:
                selectedActuator=setActived(tv_four_two,actuatorList);
                break;
            case R.id.tv_eight_four:
                selectedActuator=setActived(tv_eight_four,actuatorList);
                break;
            case R.id.tv_eight_two:
                selectedActuator=setActived(tv_eight_two,actuatorList);
                break;
            case R.id.tv_six_six:
                selectedActuator=setActived(tv_six_six,actuatorList);
                break;
            case R.id.tv_eight_six:
                selectedActuator=setActived(tv_eight_six,actuatorList);
                break;
            case R.id.tv_eight_eight:
                selectedActuator=setActived(tv_eight_eight,actuatorList);
                break;
            case R.id.tv_four_four:
                selectedActuator=setActived(tv_four_four,actuatorList);
                break;
            case R.id.tv_guoyi:
                selectedEmission=setActived(tv_guoyi,emissionList);
                break;
            case R.id.tv_guoer:
                selectedEmission=setActived(tv_guoer,emissionList);
                break;
            case R.id.tv_guosan:
                selectedEmission=setActived(tv_guosan,emissionList);
                break;
            case R.id.tv_guosi:
                selectedEmission=setActived(tv_guosi,emissionList);
                break;
            case R.id.tv_guowu:
                selectedEmission=setActived(tv_guowu,emissionList);
                break;
            case R.id.tv_horsepower1:
                selectedHorsepower=setActived(tv_horsepower1,horsepowerList);
                break;
            case R.id.tv_horsepower2:
                selectedHorsepower=setActived(tv_horsepower2,horsepowerList);
                break;
            case R.id.tv_horsepower3:
                selectedHorsepower=setActived(tv_horsepower3,horsepowerList);
                break;
            case R.id.tv_horsepower4:
                selectedHorsepower=setActived(tv_horsepower4,horsepowerList);
                break;
            case R.id.tv_horsepower5:
                selectedHorsepower=setActived(tv_horsepower5,horsepowerList);
                break;
            case R.id.tv_horsepower6:
                selectedHorsepower=setActived(tv_horsepower6,horsepowerList);
                break;
            case R.id.txt_right:
                Intent intent = new Intent();
                // An empty box sends an empty string. Otherwise the trimmed text is parsed as a
                // double and divided by 10000, so 150000 becomes "15.0" and 8000 becomes "0.8".
                // Text that Double.valueOf cannot parse throws NumberFormatException here.
                minPrice=et_minprice.getText().toString().trim();
                maxPrice=et_maxprice.getText().toString().trim();
                if(!"".equals(minPrice)){
                    minPrice=String.valueOf(Double.valueOf(minPrice)/10000);
                    intent.putExtra("minprice", minPrice);
                }else{
                    intent.putExtra("minprice","");
                }
                if(!"".equals(maxPrice)){
                    maxPrice=String.valueOf(Double.valueOf(maxPrice)/10000);
                    intent.putExtra("maxprice", maxPrice);
                }else{
                    intent.putExtra("maxprice","");
                }
                // The key "actuato" carries selectedActuator, the actuator group; the caller must
                // read this exact spelling.
                intent.putExtra("emission", selectedEmission);
                intent.putExtra("actuato", selectedActuator);
                intent.putExtra("horsepower", selectedHorsepower);
                // The caller has to check for result code 9 to read these extras: minprice,
                // maxprice, emission, actuato and horsepower.
                setResult(9, intent);
                finish();
                break;
        }

    }


    @Override
    public int getContentId() {
        // The view binder looks up its ids in this layout, and each required id must be present in
        // it.
        return R.layout.activity_second_car_select;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; all logic lives in this activity.
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        TitleManager.showDefaultTitleRight(this,"车辆筛选","完成");
        // initLinster does not set up the title button's clicks, so they are routed to onClick's
        // txt_right case here.
        findViewById(R.id.txt_right).setOnClickListener(this);
        initLinster();
    }

    /**
     * 设置选中状态
     * @param textView
     * @param list
     * @return 返回选中值
     */
    private String setActived(TextView textView, List<TextView> list) {
        // Views are compared by their text, not by identity, so the options in one list need
        // distinct labels. Example: with tv_guoyi active, clicking tv_guoer greys tv_guoyi,
        // activates tv_guoer and returns its text. Clicking tv_guoer again greys it and returns
        // "".
        String s="";
        for (TextView t: list) {
            if(textView.getText().equals(t.getText())){
                if(!t.isActivated()){//点击的未处于选中状态
                    s=t.getText().toString();
                    t.setActivated(true);
                    // White text marks the active option and color_787878 the inactive ones. Later
                    // clicks test the activation state, not the color.
                    t.setTextColor(getResources().getColor(R.color.white));
                }else{
                    t.setActivated(false);
                    t.setTextColor(getResources().getColor(R.color.color_787878));
                }
            }else{
                t.setActivated(false);
                t.setTextColor(getResources().getColor(R.color.color_787878));
            }
        }
        // Returns the clicked text only when that view became active, and "" when it was switched
        // off.
        return s;
    }

}
