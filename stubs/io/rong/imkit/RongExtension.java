// Stand-in for the IM SDK's RongExtension: the chat input bar (text box plus plugin buttons) of one conversation, a plain LinearLayout, written from its callers.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private final EditText input;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    private final SparseArray<IPluginModule> pending = new SparseArray<>();

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@') {
                    RongMentionManager.getInstance().onMentionedInput(conversationType, targetId);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Binds the bar to a conversation and to the fragment that shows it. */
    public void setConversation(Conversation.ConversationType type, String targetId, Fragment fragment) {
        this.conversationType = type;
        this.targetId = targetId;
        this.fragment = fragment;
        RongMentionManager.getInstance().setInputEditText(input);
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public EditText getInputEditText() { return input; }

    /** Adds a button titled by the plugin; a tap calls its onClick. */
    public void addPlugin(final IPluginModule plugin) {
        Button button = new Button(getContext());
        button.setText(plugin.obtainTitle(getContext()));
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                plugin.onClick(fragment, RongExtension.this);
            }
        });
        addView(button);
    }

    /** Starts the activity for the plugin; its result comes back through onActivityPluginResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pending.put(requestCode, plugin);
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else ((Activity) getContext()).startActivityForResult(intent, requestCode);
    }

    /** Hands an activity result to the plugin that asked for it; false when none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pending.get(requestCode);
        if (plugin == null) return false;
        pending.remove(requestCode);
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }
}
