/*
 * Shows an action sheet with three choices: take a photo, pick one from the album, or cancel.
 * onCreateDialog inflates the sheet, registers this fragment as the click listener for each choice
 * and wraps the view with UIUtils.getActionSheet. onClick asks MediaManager for a camera or album
 * photo for the host activity.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.MediaManager;
import net.calrolix.playticketbar.calrolix.base.utils.UIUtils;

public class SetPortrait extends DialogFragment implements View.OnClickListener {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.layout_action_sheet, null);
        View take = view.findViewById(R.id.action_take);
        View pic = view.findViewById(R.id.action_pick);
        View cancel = view.findViewById(R.id.action_sheet_cancle);
        take.setOnClickListener(this);
        pic.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return UIUtils.getActionSheet(getActivity(), view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_take:
                MediaManager.getPhotoFromCamera(getActivity());
                break;
            case R.id.action_pick:
                MediaManager.getPhotoFromAlbum(getActivity());
                break;
        }
        // Runs for every choice. Cancel simply closes the sheet, and the other two close it after
        // calling MediaManager.
        dismiss();
    }
}
