package cn.calbetor.app.camera;

import android.widget.Toast;

/**
 * Run on the UI thread after the camera failed and was released: tells the user and closes the screen.
 */
class CatchExceptionTask implements Runnable {
	private final CameraBase base;

	CatchExceptionTask(CameraBase base) {
		this.base = base;
	}

	public void run() {
		Toast.makeText(base, "相机打开失败", Toast.LENGTH_SHORT).show();
		base.finish();
	}
}
