/*
 * Gives each chat screen a shared frame. onCreate installs the base layout and caches its head-bar
 * views. After that, the overridden setContentView fills only the container. A subclass must
 * therefore call super.onCreate before setting its own layout, or mContainer is still null.
 */
package net.calrolix.playticketbar.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

/**
 * Base of the chat screens: a head bar (back button, title, right button) above the screen's own
 * layout. setContentView puts the layout under the head bar; setTitle writes into the head bar;
 * the back button calls onHeadLeftButtonClick, which closes the screen unless overridden.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set to the activity itself, so anonymous callbacks in subclasses have a Context to pass to
     * toasts.
     */
    protected Context mContext;
    protected View mHeadLayout;
    protected Button mBtnLeft;
    private Button mBtnRight;
    private TextView mTitle;
    private FrameLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The super call is required: the overridden setContentView below would try to fill a
        // container that does not exist yet.
        super.setContentView(R.layout.layout_base);
        mHeadLayout = findViewById(R.id.layout_head);
        mBtnLeft = (Button) findViewById(R.id.btn_left);
        mBtnRight = (Button) findViewById(R.id.btn_right);
        mTitle = (TextView) findViewById(R.id.text_title);
        mContainer = (FrameLayout) findViewById(R.id.layout_container);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadLeftButtonClick(v);
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call replaces the previous layout rather than stacking on top of it.
        mContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContainer, true);
    }

    @Override
    public void setContentView(View view) {
        mContainer.removeAllViews();
        mContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A String argument picks this overload over Activity's setTitle(CharSequence), so a subclass
     * calling setTitle("...") changes the head-bar text.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTitle.setText(titleId);
    }

    public Button getHeadLeftButton() {
        return mBtnLeft;
    }

    /**
     * The right button gets no listener here; subclasses attach one through this getter.
     */
    public Button getHeadRightButton() {
        return mBtnRight;
    }

    public void onHeadLeftButtonClick(View v) {
        finish();
    }
}
