/*
 * Collects a user's name, industry, company, position, vehicle number and a province/city/county
 * area, and passes them to the presenter when next is clicked. A worker thread builds three
 * parallel city lists from DataJson. A main-looper handler then loads them into the options
 * picker. A pick in the picker stores the three area codes and shows the names. The industry comes
 * from the IndustryBean1/IndustryBean2 extras read in onResume. onNewIntent replaces the stored
 * intent so those extras are seen.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.presenter.PerfectionDatumActivityPresenter;
import net.calrolix.playticketbar.calrolix.login.view.IPerfectionDatumActivityView;

public class PerfectionDatumActivityView extends BaseActivity implements IPerfectionDatumActivityView
{
	@Bind(R.id.name)
	EditText name;
	@Bind(R.id.trade)
	TextView trade;
	@Bind(R.id.company)
	EditText company;
	@Bind(R.id.zhiwei)
	EditText zhiwei;
	@Bind(R.id.area)
	TextView area;
	@Bind(R.id.next)
	Button next;
	@Bind(R.id.carNo)
	EditText carNo;
	private String province;
	private String city;
	private String county;
	/**
	 * Both stay null until onResume finds them in the current intent's extras.
	 */
	private IndustryBean parentIndustry;
	private IndustryBean childIndustry;
	// 三级联动
	private OptionsPickerView pvOptions;
	/**
	 * item1 is the top level. item2.get(i) holds the children of item1.get(i), and
	 * item3.get(i).get(j) holds the children of item2.get(i).get(j), so one set of picker
	 * positions indexes all three lists.
	 */
	private ArrayList<City> item1;
	// 二级
	private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
	// 三级
	private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();
	/**
	 * Runs on the main looper so that the picker is filled on the UI thread after the worker
	 * thread has built the lists. The message's what value is not checked. setSelectOptions then
	 * preselects position 10, 1 and 0 in the three columns.
	 */
	private Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			System.out.println(System.currentTimeMillis());
			pvOptions.setPicker(item1, item2, item3, true, 4);
			pvOptions.setCyclic(false, false, false);
			// 设置默认选中的三级项目
			pvOptions.setSelectOptions(10, 1, 0);
		}
	};
	
	@Override
	public BasePresenter getPresenter()
	{
		return new PerfectionDatumActivityPresenter(this);
	}
	
	@Override
	public void bindView(Bundle savedInstanceState)
	{
		// addCity also creates pvOptions here, and the cityAre click calls pvOptions.show(), so it
		// relies on bindView having run.
		AppManager.addActivityLogin(this);
		TitleManager.showBlueTitle(this, "完善资料", null, -1, null, 0);
		addCity();
	}
	
	@Override
	public String getName()
	{
		return name.getText().toString().trim();
	}
	
	@Override
	public String getIndustry()
	{
		// Sends the child industry's id as a string, or null when no industry has been chosen yet.
		if (childIndustry != null)
		{
			return childIndustry.getId() + "";
		} else
		{
			return null;
		}
	}
	
	@Override
	public String getCorporation()
	{
		return company.getText().toString().trim();
	}
	
	@Override
	public String getProfession()
	{
		return zhiwei.getText().toString().trim();
	}
	
	public String getCarNo()
	{
		return carNo.getText().toString().trim();
	}
	
	@Override
	public String getProvince()
	{
		// Both null and empty become "", so the presenter never gets null for the area fields.
		if (TextUtils.isEmpty(province))
		{
			return "";
		} else
		{
			return province;
		}
	}
	
	@Override
	public String getCity()
	{
		if (TextUtils.isEmpty(city))
		{
			return "";
		} else
		{
			return city;
		}
	}
	
	@Override
	public String getCounty()
	{
		if (TextUtils.isEmpty(county))
		{
			return "";
		} else
		{
			return county;
		}
	}
	
	@Override
	public IndustryBean getIndustry1()
	{
		// This just returns the field, which is null until an industry arrives.
		if (parentIndustry != null)
		{
			return parentIndustry;
		}
		return null;
	}
	
	@Override
	public IndustryBean getIndustry2()
	{
		if (childIndustry != null)
		{
			return childIndustry;
		}
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields through the generated ViewBinder. Before this call they are null.
		ButterKnife.bind(this);
	}
	
	@OnClick({ R.id.cityAre, R.id.induSelect, R.id.next })
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.cityAre:
				// 地区选择
				pvOptions.show();
				break;
			case R.id.induSelect:
				// 行业选择
				Intent intent = new Intent(this, IndustrySelect.class);
				// IndustrySelect receives type "0". The chosen beans are expected back as extras
				// on a later intent to this activity.
				intent.putExtra("type", "0");
				startActivity(intent);
				break;
			case R.id.next:
				// 下一步
				((PerfectionDatumActivityPresenter) mPresenter).nextSubmit(getName(), getIndustry(), getCorporation(), getProfession(), getProvince(), getCity(), getCounty(), getCarNo());
				break;
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Without setIntent, getIntent in onResume would keep returning the launch intent and
		// never see the returned industry extras.
		setIntent(intent);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// 接收返回的选项数据
		parentIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean1");
		childIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean2");
		// The label is set only when a child is present. It also reads parentIndustry's name, with
		// two spaces between the names.
		if (childIndustry != null)
		{
			trade.setText(parentIndustry.getName() + "  " + childIndustry.getName());
		}
	}
	
	private void addCity()
	{
		// The picker is built synchronously before the thread starts, so the handler and the click
		// handler both find it.
		pvOptions = new OptionsPickerView(this);
		new Thread(new Runnable()
		{
			
			@Override
			public void run()
			{
				System.out.println(System.currentTimeMillis());
				// item2 and item3 are created at declaration and never set to null, so only a null
				// item1 triggers the build. An example: two provinces with 3 and 1 cities give
				// item2 two lists of sizes 3 and 1, and item3 two lists holding 3 and 1 county
				// lists.
				if (item1 == null || item2 == null || item3 == null)
				{
					item1 = new DataJson().jsonCity(mContext);
					for (City c : item1)
					{
						item2.add(c.getChild());
					}
					for (ArrayList<City> c : item2)
					{
						ArrayList<ArrayList<City>> cc = new ArrayList<>();
						for (City City : c)
						{
							cc.add(City.getChild());
						}
						item3.add(cc);
					}
				}
				// The message is sent even when the lists were already built, so the picker is
				// always filled on the main thread.
				handler.sendEmptyMessage(0x123);
				
			}
		}).start();
		// 监听选中项
		pvOptions.setTitle("选择城市");
		pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener()
		{
			@Override
			public void onOptionsSelect(int options1, int option2, int option3)
			{
				// 返回的分别是三个级别的选中位置
				String tx = item1.get(options1).getName() + "   " + item2.get(options1).get(option2).getName() + "   " + item3.get(options1).get(option2).get(option3).getName();
				area.setText(tx);
				province = item1.get(options1).getCode();
				city = item2.get(options1).get(option2).getCode();
				county = item3.get(options1).get(option2).get(option3).getCode();
				
			}
		});
		
	}
	
	@Override
	public int getContentId()
	{
		return R.layout.activity_perfection_datum;
	}
}
