package cn.calbetor.app.camera;

/**
 * Stops the preview and releases the camera.
 */
class DestroyCameraModule {
	private final CameraBase base;

	DestroyCameraModule(CameraBase base, byte unused) {
		this.base = base;
	}

	void start() {
		base.subDestroyCamera();
	}
}
