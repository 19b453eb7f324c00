package cn.calbetor.app.camera;

/**
 * Run on the UI thread by subCreateCamera once the camera is open and previewing: tells the screen
 * through base_onCreate.
 */
class CreateCameraFailedTask implements Runnable {
	private final CameraBase base;

	CreateCameraFailedTask(CameraBase base) {
		this.base = base;
	}

	public void run() {
		base.base_onCreate();
	}
}
