/*
 * Launches the app's first screen as the launcher would and reports on it: the texts of its
 * visible views on standard output, and a PNG of the screen with any showing dialog drawn over it.
 * server.BackendServer starts first, so the screen's requests have a backend to answer them. start
 * idles the main looper before reading the screen; printTexts walks the view tree, and layout
 * gives a dialog's decor view a size before it is drawn. NATIVE graphics mode is what lets draw
 * produce real pixels in the bitmap.
 */
package net.calrolix.playticketbar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import net.calrolix.playticketbar.calrolix.login.view.impl.WelcomeActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README): with the backend stand-in running, launches WelcomeActivity as the
 * launcher does, prints the texts the screen shows and saves a PNG of it. Runs only with -Dstart=true:
 * {@code mvn -o -q test -Dtest=StartApp -Dstart=true}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dstart=true the test is skipped, not failed.
        Assume.assumeTrue("the start command sets -Dstart=true", Boolean.getBoolean("start"));
        server.BackendServer.start();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Runs what setup posted to the main looper before the screen is read, including any
        // dialog the screen opens.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed and drawn; the latest dialog may be one
        // already dismissed.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(screen);
        if (top != null) {
            System.out.println("== " + dialog.getClass().getSimpleName());
            printTexts(top);
        }

        // The bitmap takes the decor view's laid-out size; the dialog is drawn within that same
        // size.
        int width = screen.getWidth(), height = screen.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            layout(top, width, height);
            // A translucent black layer, alpha 100 of 255, dims the screen under the dialog.
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.save();
            // Centers the dialog: a 1080x1920 screen and a 900x600 dialog put its top-left corner
            // at (90, 660).
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        // Written under the build.dir system property, or target when it is unset; mkdirs creates
        // the folder if needed.
        File png = new File(System.getProperty("build.dir", "target"), "start-WelcomeActivity.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /** A dialog window has no size of its own here: it is measured as it would be on the screen. */
    private static void layout(View view, int width, int height) {
        // Only a view that was never laid out is measured; one that already has a width keeps its
        // size.
        if (view.getWidth() == 0) {
            // Exact screen width and height at most the screen's, so a short dialog stays short.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    private static void printTexts(View view) {
        // Hidden views and their children are skipped; both INVISIBLE and GONE stop the walk.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; a hint is printed only for an empty field, in brackets to tell
            // it apart.
            if (text != null && text.length() > 0) {
                System.out.println(text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("[" + hint + "]");
            }
        }
        // Only containers recurse, depth first in child order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
