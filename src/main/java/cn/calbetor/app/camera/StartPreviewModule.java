package cn.calbetor.app.camera;

/**
 * Restarts the preview after a picture (the camera stops it when it takes one).
 */
class StartPreviewModule {
	private final CameraBase base;

	StartPreviewModule(CameraBase base, byte unused) {
		this.base = base;
	}

	void start() {
		base.safeStartPreview();
	}
}
