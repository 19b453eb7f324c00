// Stand-in for the IM SDK's AMapPreviewActivity: shows the place of a location message (name and coordinates) as text; no map engine, written from its callers.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

import io.rong.message.LocationMessage;

public class AMapPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationMessage location = getIntent().getParcelableExtra("location");
        if (location == null) {
            finish();
            return;
        }
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(String.format(Locale.US, "%s\n%.5f, %.5f", location.getPoi(), location.getLat(), location.getLng()));
        setContentView(view);
    }
}
