package cn.calbetor.app.camera;

/**
 * Run on the UI thread by subDestroyCamera when the camera was released while the screen is not
 * resumed: the next resume may open it again.
 */
class DestroyCameraFailedTask implements Runnable {
	private final CameraBase base;

	DestroyCameraFailedTask(CameraBase base) {
		this.base = base;
	}

	public void run() {
		base.muCreateCamera.setCreateRequested(false);
	}
}
