/*
 * Presents a non-cancelable, full-width consent dialog. Two text blocks in it get clickable links
 * to the service agreement and privacy policy pages, and each link opens an in-app web page with a
 * fixed url and title. Cancel finishes every activity the stack manager tracks. Agree closes the
 * dialog and then calls the optional listener, so code that needs consent can wait for onAgree.
 */
package net.calrolix.playticketbar.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;
import net.calrolix.playticketbar.utils.ActivityStackManager;

import org.jetbrains.annotations.NotNull;

public class PrivacyPolicyDialog extends Dialog {
    private Context mContext;
    /**
     * This is optional. When it is null, agreeing only closes the dialog.
     */
    private AgreeListener onAgreeListener;

    public void setOnAgreeListener(AgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public PrivacyPolicyDialog(@NonNull @NotNull Context context) {
        super(context, R.style.sealtalk_dialog);
        mContext = context;
        initView();
    }


    private void initView() {
        setCancelable(false);
        setContentView(R.layout.dialog_privacy_policy);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) findViewById(R.id.tv_agree);
        TextView tv_privacy_policy_top = (TextView) findViewById(R.id.tv_privacy_policy_top);
        TextView tv_privacy_policy = (TextView) findViewById(R.id.tv_privacy_policy);


        // The link attaches wherever this exact bracketed title appears in a text view. Text
        // without that substring gets no clickable span.
        Link link1 = new Link("《服务协议》")
                .setUnderlined(false)
                .setTextColor(ContextCompat.getColor(mContext, net.calrolix.playticketbar.R.color.main))
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(@NotNull String clickedText) {
                        // The page is started from the dialog's context without dismissing the
                        // dialog, so leaving the web page returns to the still-open consent
                        // prompt.
                        Intent intent_tk = new Intent(mContext, WebActivity.class);
                        intent_tk.putExtra("url", "http://admin.example/mobile_test/html/share/about.html");
                        intent_tk.putExtra("title", "示例用户信息服务协议");
                        mContext.startActivity(intent_tk);

                    }
                });
        Link link2 = new Link("《隐私政策》")
                .setUnderlined(false)
                .setTextColor(ContextCompat.getColor(mContext, net.calrolix.playticketbar.R.color.main))
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(@NotNull String clickedText) {
                        Intent intent_tk = new Intent(mContext, WebActivity.class);
                        intent_tk.putExtra("url", "http://admin.example/mobile_test/html/share/privacy.html");
                        intent_tk.putExtra("title", "隐私政策");
                        mContext.startActivity(intent_tk);

                    }
                });

        // Both builders share one list, so the two text views get identical links and click
        // handlers.
        List<Link> mLinks = new ArrayList<>();
        mLinks.add(link1);
        mLinks.add(link2);

        LinkBuilder.on(tv_privacy_policy_top).addLinks(mLinks).build();
        LinkBuilder.on(tv_privacy_policy).addLinks(mLinks).build();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining does not merely close the dialog. It finishes every tracked activity,
                // so refusing leaves the app instead of continuing past the prompt.
                ActivityStackManager.getInstance().finishAllActivity();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener can open another
                // screen or dialog without this one still showing.
                dismiss();
                if (onAgreeListener != null) {
                    onAgreeListener.onAgree();
                }
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // As with the permission hint, the width is set once the dialog is showing, stretching its
        // window to the full width of its parent.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * 点击同意按钮监听
     */
    public interface AgreeListener {
        void onAgree();
    }
}
