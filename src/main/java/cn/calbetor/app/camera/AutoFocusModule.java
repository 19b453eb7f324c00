package cn.calbetor.app.camera;

import android.hardware.Camera;

/**
 * Focuses before a picture: sets focusMode (from userChangeFocus) where the camera supports it, then
 * takes the picture once the focus has ended.
 */
class AutoFocusModule {
	private final CameraBase base;
	String focusMode;

	AutoFocusModule(CameraBase base, byte unused) {
		this.base = base;
	}

	void start() {
		Camera camera = base.mCamera;
		if (camera == null) {
			base.muDestroyCamera.setPictureReady(true);
			return;
		}
		try {
			if (focusMode != null) {
				Camera.Parameters parameters = camera.getParameters();
				if (parameters.getSupportedFocusModes() != null
						&& parameters.getSupportedFocusModes().contains(focusMode)) {
					parameters.setFocusMode(focusMode);
					camera.setParameters(parameters);
				}
			}
			base.base_onAutoFocus();
			camera.autoFocus(new Camera.AutoFocusCallback() {
				public void onAutoFocus(boolean success, Camera camera) {
					base.modulePictureTaken.start();
				}
			});
		} catch (Exception e) {
			base.muDestroyCamera.setPictureReady(true);
			base.onCatchException(e);
		}
	}
}
