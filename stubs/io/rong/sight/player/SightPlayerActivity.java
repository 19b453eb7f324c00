// Stand-in for the IM SDK's SightPlayerActivity: full-screen player of a short-video message ("SightMessage"/"Message" extras), written from its callers.
package io.rong.sight.player;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.RongBaseNoActionbarActivity;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SightPlayerActivity extends RongBaseNoActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SightMessage sight = getIntent().getParcelableExtra("SightMessage");
        Message message = getIntent().getParcelableExtra("Message");
        if (sight == null || sight.getLocalPath() == null || message == null) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getFragmentManager().beginTransaction().replace(container.getId(), PlaybackVideoFragment.newInstance(
                sight.getLocalPath().toString(), message.getTargetId(), message.getConversationType(), false, true)).commit();
    }
}
