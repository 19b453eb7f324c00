/*
 * Shows a non-cancelable, full-width hint ahead of a runtime permission request. The constructor's
 * permission type decides which Android permissions the OK button requests. Refuse only closes the
 * dialog. OK asks the hosting activity to request the permissions, then calls the optional agree
 * listener and closes. The context must be an Activity, because OK casts it to one.
 */
package net.calrolix.playticketbar.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import net.calrolix.playticketbar.R;

import org.jetbrains.annotations.NotNull;

public class PermissionHintDialog extends Dialog {
    private Context mContext;
    /**
     * This is optional. When it is null, tapping OK requests the permissions and closes the dialog
     * without any callback.
     */
    private AgreeListener onAgreeListener;

    public void setOnAgreeListener(AgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public PermissionHintDialog(@NonNull @NotNull Context context) {
        super(context, R.style.sealtalk_dialog);
        mContext = context;
        // -1 matches none of the listed types, so this constructor makes OK request the full set
        // of permissions.
        initView(-1);
    }

    public PermissionHintDialog(@NonNull @NotNull Context context, int permissionType) {
        super(context, R.style.sealtalk_dialog);
        mContext = context;
        initView(permissionType);
    }


    /**
     * Maps permissionType to a permission array: 0 coarse location, 1 storage write, 2 network
     * state, 3 fine location, 4 contacts, 5 audio, 6 camera, 7 camera plus storage write. Any
     * other value, such as -1, requests all seven permissions at once.
     */
    private void initView(int permissionType) {
        // Back presses and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        setContentView(R.layout.dialog_permission_hint_layout);

        View tv_refuse = findViewById(R.id.tv_refuse);
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /**
         * 动态申请权限
         */
        final String[] list = permissionType == 0 ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION} :
                permissionType == 1 ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} :
                        permissionType == 2 ? new String[]{Manifest.permission.ACCESS_NETWORK_STATE} :
                                permissionType == 3 ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION} :
                                        permissionType == 4 ? new String[]{Manifest.permission.READ_CONTACTS} :
                                                permissionType == 5 ? new String[]{Manifest.permission.RECORD_AUDIO} :
                                                        permissionType == 6 ? new String[]{Manifest.permission.CAMERA} :
                                                                permissionType == 7 ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}:
                                                        new String[]{
                                                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                                Manifest.permission.ACCESS_NETWORK_STATE,
                                                                Manifest.permission.READ_CONTACTS,
                                                                Manifest.permission.RECORD_AUDIO,
                                                                Manifest.permission.CAMERA,
                                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        };

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 comes back to the activity's onRequestPermissionsResult. The
                // request is only started here, so the agree callback below runs before the user
                // answers the system prompt.
                ActivityCompat.requestPermissions((Activity) mContext, list, 200);
                if (onAgreeListener != null) {
                    onAgreeListener.onAgree();
                }
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // The width is changed after super.show(), so the window shown by the dialog is widened to
        // the full width of its parent.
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
