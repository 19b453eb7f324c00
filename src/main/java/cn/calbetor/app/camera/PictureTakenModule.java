/*
 * Runs once focusing has ended; when the camera is gone or takePicture throws, pictureReady goes
 * back to true so the state again shows no picture under way.
 */
package cn.calbetor.app.camera;

/**
 * Takes the picture; the JPEG comes back to CameraBase.onPictureTaken.
 */
class PictureTakenModule {
	private final CameraBase base;

	PictureTakenModule(CameraBase base, byte unused) {
		this.base = base;
	}

	void start() {
		if (base.mCamera == null) {
			base.muDestroyCamera.setPictureReady(true);
			return;
		}
		try {
			base.mCamera.takePicture(null, null, base);
		} catch (Exception e) {
			base.muDestroyCamera.setPictureReady(true);
			base.onCatchException(e);
		}
	}
}
