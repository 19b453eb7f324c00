package net.calrolix.playticketbar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.fragment.ConversationListFragment;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.advertisement.api.AdvertisementApi;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.view.ContactsFragment;
import net.calrolix.playticketbar.calrolix.message.adapter.MyConversationListAdapter;
import net.calrolix.playticketbar.calrolix.message.chat.service.ChatService;
import net.calrolix.playticketbar.calrolix.personal.view.impl.fragment.UserDetailFragment;
import net.calrolix.playticketbar.ui.fragment.DiscoverFragment;
import net.calrolix.playticketbar.ui.fragment.NewHomeFragment;

/**
 * The main screen: home, discover, messages (the IM conversation list in MyConversationListAdapter),
 * contacts and mine pages in a ViewPager over the tab_bottom bar (the contacts pages hide tab_bottom
 * while they search). "systemconversation" opens the messages page.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final int TAB_MESSAGES = 2;

    private ViewPager mViewPager;
    private TextView[] mTabs;
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /** The pages have their own titles: the base's title bar stays hidden. */
    @Override
    public void bindView(Bundle savedInstanceState) {
        mTitleView.setVisibility(View.GONE);
        // A session restored at start (WelcomeActivity) has not opened the user's database yet;
        // the contacts pages read it.
        if (UserManager.getInstance().isLogin() && UserSqlIte.getInstance().getDaoSession() == null) {
            UserSqlIte.getInstance().init(this);
        }

        mFragments.add(new NewHomeFragment());
        mFragments.add(new DiscoverFragment());
        ConversationListFragment messages = new ConversationListFragment();
        messages.setAdapter(new MyConversationListAdapter(this));
        mFragments.add(messages);
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof ConversationListFragment) {
                    ((ConversationListFragment) restored).setAdapter(new MyConversationListAdapter(this));
                }
            }
        }
        mFragments.add(new ContactsFragment());
        mFragments.add(new UserDetailFragment());

        mTabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_discover), (TextView) findViewById(R.id.tab_messages),
                (TextView) findViewById(R.id.tab_contacts), (TextView) findViewById(R.id.tab_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }

        mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.addOnPageChangeListener(this);
        selectTab(0);
        openRequestedTab(getIntent());

        // The splash advert is cached here for the next launch, where WelcomeActivity shows it.
        AdvertisementApi.getInstance().getAdvertisement(this);

        // The chat service keeps the logged-in user's chat socket (new-friend notices); the receiver tells of a lost network.
        if (UserManager.getInstance().isLogin()) {
            startService(new Intent(this, ChatService.class));
        }
        registerConnectReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openRequestedTab(intent);
    }

    private void openRequestedTab(Intent intent) {
        if (intent != null && intent.getBooleanExtra("systemconversation", false)) {
            mViewPager.setCurrentItem(TAB_MESSAGES, false);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                mViewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(getResources().getColor(i == position ? R.color.main : R.color.start_tab_normal));
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Every logout closes all screens: the main screen gone without a user stops the chat service. */
    @Override
    protected void onDestroy() {
        unregisterConnectReceiver();
        if (!UserManager.getInstance().isLogin()) {
            stopService(new Intent(this, ChatService.class));
        }
        super.onDestroy();
    }
}
