package cn.calbetor.app.camera;

/**
 * Handed to CameraBase.base_onSetParam before the preview starts, for the camera screen it belongs to.
 */
public class CameraParam {
	final CameraBase base;

	CameraParam(CameraBase base) {
		this.base = base;
	}
}
