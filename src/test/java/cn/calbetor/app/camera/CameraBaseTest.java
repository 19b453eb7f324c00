/*
 * Robolectric test that drives a minimal CameraBase subclass through one session. The activity is
 * set up and its surface is reported as created. A picture is taken once autofocus reports
 * success, and the camera is released on pause. The subclass counts base_onCreate calls and keeps
 * the bytes of each picture so the test can check them; the other hooks do nothing.
 */
package cn.calbetor.app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraBaseTest {

    /**
     * The hooks only record what CameraBase hands back; base_onBack finishes the activity.
     */
    public static class Shooting extends CameraBase {
        SurfaceView surface;
        int created;
        final List<byte[]> pictures = new ArrayList<>();

        @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            surface = new SurfaceView(this);
            setContentView(surface);
            // Hands the freshly set content view to the base class; the test later calls
            // surfaceCreated itself with this view's holder.
            userInit(surface);
        }
        @Override protected void base_onAutoFocus() { }
        @Override protected int base_onAutoFocusQuery(boolean random) { return 0; }
        @Override protected void base_onBack() { finish(); }
        @Override protected void base_onCreate() { created++; }
        @Override protected void base_onPictureTaken(byte[] imgData) { pictures.add(imgData); }
        @Override protected void base_onSetParam(CameraParam param) { }
        @Override public void initViews() { }
        @Override public void initData() { }
        void take() { userTake(); }
    }

    @Test
    public void opensTheCameraTakesAPictureAndReleasesOnPause() {
        ActivityController<Shooting> controller = Robolectric.buildActivity(Shooting.class).setup();
        Shooting screen = controller.get();
        // Reports the surface as created by hand, then runs posted main-thread work so the checks
        // see an open camera and exactly one base_onCreate.
        screen.surfaceCreated(screen.surface.getHolder());
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.mCamera);
        assertEquals(1, screen.created);

        screen.take();
        // The shadow camera fires the pending autofocus callback with success, and the picture is
        // recorded by the time the call returns.
        shadowOf(screen.mCamera).invokeAutoFocusCallback(true, screen.mCamera);
        assertEquals(1, screen.pictures.size());

        // Pausing must release the camera and set mCamera back to null.
        controller.pause();
        assertNull(screen.mCamera);
    }
}
