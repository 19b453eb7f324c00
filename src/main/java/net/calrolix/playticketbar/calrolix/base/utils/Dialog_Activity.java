/*
 * Shows a full-screen, partly transparent screen with a title, a message and two buttons whose
 * texts come from the launching Intent. Views are bound through Dialog_Activity$$ViewBinder, which
 * sends both button clicks to onClick. Each button finishes this screen and calls
 * AppManager.finishAllActivityAndExit and UserManager's logout.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;

public class Dialog_Activity extends Activity {
    private String title;
    private String mesg;
    private String canclename,okname;

    @Bind(R.id.dialog_title)
    TextView dialogTitle;
    @Bind(R.id.dialog_message)
    TextView dialogMessage;
    @Bind(R.id.cancel)
    Button cancel;
    @Bind(R.id.ok)
    Button ok;
    @Bind(R.id.centerXian)
    View centerXian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // A window alpha of 0.8 makes the whole window, text and buttons included, partly
        // see-through.
        params.alpha = 0.8f;
        dialogWindow.setAttributes(params);

        // Extras are read under the keys title, mesg, cancle and ok; a missing one yields null,
        // which TextView shows as empty text.
        title = getIntent().getStringExtra("title");
        mesg = getIntent().getStringExtra("mesg");
        canclename = getIntent().getStringExtra("cancle");
        okname = getIntent().getStringExtra("ok");

        dialogTitle.setText(title);
        dialogMessage.setText(mesg);
        cancel.setText(canclename);
        ok.setText(okname);


    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Cancel finishes this Activity before the app-wide calls; ok runs those calls
                // first and finishes last.
                finish();
                AppManager.finishAllActivityAndExit(App.context);
                UserManager.getInstance().logout();
                break;
            case R.id.ok:
                AppManager.finishAllActivityAndExit(App.context);
                UserManager.getInstance().logout();
                finish();
                break;
            default:
                break;
        }
    }
}
