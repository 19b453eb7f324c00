package cn.calbetor.app.camera;

/**
 * Told by CameraBase when an auto-focus has succeeded.
 */
public interface FocusSuccessListener {
	void focuseSuccess();
}
