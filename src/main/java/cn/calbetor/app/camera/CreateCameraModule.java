package cn.calbetor.app.camera;

/**
 * Opens the camera and starts its preview.
 */
class CreateCameraModule {
	private final CameraBase base;

	CreateCameraModule(CameraBase base, byte unused) {
		this.base = base;
	}

	void start() {
		base.subCreateCamera();
	}
}
