package cn.calbetor.app.camera;

/**
 * What the camera may be opened on: the screen is resumed, its surface is ready, no open is under way,
 * and the camera is free (cameraOpened: set false by subCreateCamera once it has the camera, true by
 * subDestroyCamera once it has released it). When the screen resumes or the surface becomes ready and
 * all hold, the camera is opened.
 */
class CreateCameraState {
	private final CameraBase base;
	private boolean resumed;
	private boolean surfaceReady;
	private boolean createRequested;
	private boolean cameraOpened = true;

	CreateCameraState(CameraBase base, byte unused) {
		this.base = base;
	}

	void setCameraOpened(boolean cameraOpened) {
		this.cameraOpened = cameraOpened;
	}

	void setCreateRequested(boolean createRequested) {
		this.createRequested = createRequested;
	}

	boolean isResumed() {
		return resumed;
	}

	void setResumed(boolean resumed) {
		this.resumed = resumed;
		update();
	}

	void setSurfaceReady(boolean surfaceReady) {
		this.surfaceReady = surfaceReady;
		update();
	}

	private void update() {
		if (resumed && surfaceReady && cameraOpened && !createRequested) {
			createRequested = true;
			base.muDestroyCamera.setDestroyRequested(false);
			base.moduleCreateCamera.start();
		}
	}
}
