package cn.calbetor.app.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads images from the app's assets as drawables: the first name for the normal state, the second for
 * the pressed state. Each bitmap is added to bmList so its owner can recycle them. Null when the normal
 * image cannot be read.
 */
public class DrawableLoader {

	public static Drawable load(Activity activity, ArrayList bmList, String normalName,
			String pressedName, int density) {
		Bitmap normal = loadBitmap(activity, bmList, normalName, density);
		if (normal == null) {
			return null;
		}
		if (pressedName == null || pressedName.equals(normalName)) {
			return new BitmapDrawable(activity.getResources(), normal);
		}
		Bitmap pressed = loadBitmap(activity, bmList, pressedName, density);
		StateListDrawable drawable = new StateListDrawable();
		if (pressed != null) {
			drawable.addState(new int[] { android.R.attr.state_pressed },
					new BitmapDrawable(activity.getResources(), pressed));
		}
		drawable.addState(new int[0], new BitmapDrawable(activity.getResources(), normal));
		return drawable;
	}

	/** The asset scaled by density (images are drawn for density 1). */
	@SuppressWarnings("unchecked")
	private static Bitmap loadBitmap(Activity activity, ArrayList bmList, String name, int density) {
		try (InputStream in = activity.getAssets().open(name)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				return null;
			}
			if (density > 1) {
				bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * density,
						bitmap.getHeight() * density, true);
			}
			bmList.add(bitmap);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
