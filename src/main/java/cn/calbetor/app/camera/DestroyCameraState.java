package cn.calbetor.app.camera;

/**
 * Readiness of an open camera: focus is ready while it is open, a picture is ready when none is being
 * taken. Requesting a destroy releases the camera.
 */
class DestroyCameraState {
	private final CameraBase base;
	private boolean focusReady;
	private boolean pictureReady = true;
	private boolean destroyRequested;

	DestroyCameraState(CameraBase base, byte unused) {
		this.base = base;
	}

	boolean isFocusReady() {
		return focusReady;
	}

	void setFocusReady(boolean focusReady) {
		this.focusReady = focusReady;
	}

	boolean isPictureReady() {
		return pictureReady;
	}

	void setPictureReady(boolean pictureReady) {
		this.pictureReady = pictureReady;
	}

	boolean isDestroyRequested() {
		return destroyRequested;
	}

	void setDestroyRequested(boolean destroyRequested) {
		boolean requested = destroyRequested && !this.destroyRequested;
		this.destroyRequested = destroyRequested;
		if (requested) {
			base.moduleDestroyCamera.start();
		}
	}
}
