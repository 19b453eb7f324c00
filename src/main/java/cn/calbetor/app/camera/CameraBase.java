/*
 * Abstract camera activity that opens an android.hardware.Camera, shows its preview on a
 * SurfaceView and leaves parameter setup, captured bytes and back handling to subclasses through
 * the base_ hooks. Pause and surface callbacks mostly set flags on two state objects built in
 * onCreate, while subCreateCamera and subDestroyCamera open or release the camera, update those
 * flags and post tasks to the UI thread. A capture runs from userTake, which checks the focus and
 * picture flags and starts the auto-focus module, to onPictureTaken, which hands the bytes on and
 * reopens the gate. userInit must supply the SurfaceView before subCreateCamera runs.
 */
package cn.calbetor.app.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.calbetor.app.McBaseActivity;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CameraBase extends McBaseActivity implements
		Camera.AutoFocusCallback, Camera.PictureCallback, SurfaceHolder.Callback {
	/**
	 * Hash code of the most recently created instance; onCatchException posts its UI task only
	 * when this matches, so an older instance still releasing the camera stays silent.
	 */
	private static long hcode = 0;
	CreateCameraModule moduleCreateCamera;
	DestroyCameraModule moduleDestroyCamera;
	CameraSound camSound;
	CreateCameraState muCreateCamera;
	private SurfaceView mSurfaceView;
	private CameraParam csParam;
	PictureTakenModule modulePictureTaken;
	private StartPreviewModule moduleStartPreview;
	DestroyCameraState muDestroyCamera;
	private AutoFocusModule moduleAutoFocus;
	public android.hardware.Camera mCamera;
	Handler handler;
	private ExecutorService exec = Executors.newFixedThreadPool(1);
	private long exitTime = 0;
	protected abstract void base_onAutoFocus();

	protected abstract int base_onAutoFocusQuery(boolean random);

	protected abstract void base_onBack();

	protected abstract void base_onCreate();

	protected abstract void base_onPictureTaken(byte[] imgData);

	protected abstract void base_onSetParam(CameraParam param);

	/**
	 * Reuses an open camera or opens the default one, lets the subclass set parameters, then binds
	 * the preview surface and starts preview. Any exception goes to onCatchException, which
	 * releases the camera; the flags change and the task is posted only when every step succeeds.
	 */
	final void subCreateCamera() {
		boolean isSequ = false;
		try {
			if (this.mCamera == null)
				this.mCamera = android.hardware.Camera.open();
			if (this.mCamera != null) {
				base_onSetParam(csParam);
				this.mCamera.setPreviewDisplay(mSurfaceView.getHolder());
				this.mCamera.startPreview();
				isSequ = true;
			}
		} catch (IOException e) {
			onCatchException(e);
		} catch (Exception e) {
			onCatchException(e);
		}
		if (isSequ) {
			this.muCreateCamera.setCameraOpened(false);
			this.muDestroyCamera.setFocusReady(true);
			runOnUiThread(new CreateCameraFailedTask(this));
		}
	}

	/**
	 * Stopping preview comes before release, and the field is nulled so the next subCreateCamera
	 * opens a fresh camera; with no camera open this still counts as success and updates the
	 * flags.
	 */
	final void subDestroyCamera() {
		boolean isSequ;
		try {
			if (this.mCamera != null) {
				safeStopPreview();
				this.mCamera.release();
				this.mCamera = null;
			}
			isSequ = true;
		} catch (Exception Ex) {
			isSequ = false;
			onCatchException(Ex);
		}
		if (isSequ) {
			this.muDestroyCamera.setFocusReady(false);
			this.muCreateCamera.setCameraOpened(true);
			if (!this.muCreateCamera.isResumed())
				runOnUiThread(new DestroyCameraFailedTask(this));
		}
	}

	private void subUserBack() {
		this.muCreateCamera.setCreateRequested(false);
		this.muDestroyCamera.setDestroyRequested(true);
		base_onBack();
	}

	/**
	 * Only a successful focus reaches the listener; failures are dropped.
	 */
	public void onAutoFocus(boolean success, Camera camera) {
		if(success){
			if(callback!=null)callback.focuseSuccess();
		}
	}

	public void onBackPressed() {
		subUserBack();
	}

	/**
	 * Clears the create request and releases the camera, ignoring a failing release, before the UI
	 * task is posted.
	 */
	protected void onCatchException(Exception excep) {
		this.muCreateCamera.setCreateRequested(false);
		if (this.mCamera != null) {
			safeStopPreview();
			try {
				this.mCamera.release();
			} catch (Exception ignored) {
			}
			this.mCamera = null;
		}
		if (hcode != hashCode()) {
			return;
		}
		runOnUiThread(new CatchExceptionTask(this));
	}

	protected void onCreate(Bundle savedInstanceState) {
		hcode = hashCode();
		super.onCreate(savedInstanceState);
		this.handler = new Handler();
		this.muCreateCamera = new CreateCameraState(this, (byte) 0);
		this.muDestroyCamera = new DestroyCameraState(this, (byte) 0);
		this.moduleCreateCamera = new CreateCameraModule(this, (byte) 0);
		this.moduleDestroyCamera = new DestroyCameraModule(this, (byte) 0);
		this.moduleAutoFocus = new AutoFocusModule(this, (byte) 0);
		this.modulePictureTaken = new PictureTakenModule(this, (byte) 0);
		this.moduleStartPreview = new StartPreviewModule(this, (byte) 0);
		this.csParam = new CameraParam(this);
		this.camSound = new CameraSound(this, (byte) 0);
	}
	/**
	 * Single listener, replaced by each seFocusSuccessCallback call; null turns notification off.
	 */
	FocusSuccessListener callback;
	public void seFocusSuccessCallback(FocusSuccessListener callback){
		this.callback=callback;
	}
	/**
	 * Runs one pass in auto mode and then, whether the pass finished or never started, switches to
	 * continuous-picture focus; the given callback hears the result before that switch.
	 */
	public void onFocus(Point point, final Camera.AutoFocusCallback callback) {
		if (mCamera == null)
			return;
		final Camera.Parameters parameters = mCamera.getParameters();
		parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

		boolean focusStarted = false;
		try {
			mCamera.setParameters(parameters);
			mCamera.autoFocus(new Camera.AutoFocusCallback() {
				public void onAutoFocus(boolean success, Camera camera) {
					if (callback != null)
						callback.onAutoFocus(success, camera);
					fallBackToContinuousFocus(parameters);
				}
			});
			focusStarted = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// fall back to continuous-picture focus where supported, once focusing ends or fails
			// to start
			if (!focusStarted)
				fallBackToContinuousFocus(parameters);
		}
	}

	/**
	 * Supported modes come from the snapshot, but the change is applied to a fresh read so other
	 * settings are kept. cancelAutoFocus is needed because in continuous-picture mode a finished
	 * autoFocus leaves focus locked until cancelled. Failures are only printed.
	 */
	private void fallBackToContinuousFocus(Camera.Parameters parameters) {
		Camera camera = mCamera;
		if (camera == null || !parameters.getSupportedFocusModes().contains(
				Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
			return;
		try {
			Camera.Parameters currentParameters = camera.getParameters();
			currentParameters
					.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			camera.setParameters(currentParameters);
			camera.cancelAutoFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The camera key returns false without reaching the superclass handler.
		case KeyEvent.KEYCODE_CAMERA:
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		this.muCreateCamera.setResumed(false);
		this.muDestroyCamera.setDestroyRequested(true);
		super.onPause();
	}

	/**
	 * With a destroy requested the bytes are dropped and preview stays stopped, yet the picture
	 * flag is still set so a later userTake is not blocked for good.
	 */
	public final void onPictureTaken(byte[] data, Camera camera) {
		if (!this.muDestroyCamera.isDestroyRequested()) {
			base_onPictureTaken(data);
			this.moduleStartPreview.start();
		}
		this.muDestroyCamera.setPictureReady(true);
	}

	protected void onResume() {
		this.muCreateCamera.setResumed(true);
		super.onResume();
	}

	void safeStartPreview() {
		if (this.mCamera != null)
			try {
				this.mCamera.startPreview();
			} catch (Exception ignored) {
			}
	}

	void safeStopPreview() {
		if (this.mCamera != null)
			try {
				this.mCamera.stopPreview();
			} catch (Exception ignored) {
			}
	}

	public final void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {
		if (mCamera == null)
			return;
		mCamera.autoFocus(this);
		mCamera.cancelAutoFocus();
	}

	public final void surfaceCreated(SurfaceHolder holder) {
		this.muCreateCamera.setSurfaceReady(true);
	}

	/**
	 * Losing the surface raises a destroy request like onPause, so onPictureTaken drops any
	 * picture still in flight.
	 */
	public final void surfaceDestroyed(SurfaceHolder holder) {
		this.muCreateCamera.setSurfaceReady(false);
		this.muDestroyCamera.setDestroyRequested(true);
	}

	protected final void userBack() {
		subUserBack();
	}

	protected final void userChangeFocus(String FocusMode) {
		this.moduleAutoFocus.focusMode = FocusMode;
	}

	/**
	 * Registering this class as the holder callback is what feeds surface state into the create
	 * flags. The push-buffer type matters only on old platform versions and is ignored on newer
	 * ones.
	 */
	protected final void userInit(SurfaceView sv) {
		this.mSurfaceView = sv;
		this.mSurfaceView.getHolder().addCallback(this);
		this.mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * Clearing picture-ready here ignores repeated taps until onPictureTaken sets it again, so
	 * this path starts at most one capture at a time.
	 */
	protected final void userTake() {
		boolean isF = this.muDestroyCamera.isFocusReady();
		boolean isP = this.muDestroyCamera.isPictureReady();
		if ((isF) && (isP)) {
			this.camSound.play();
			this.muDestroyCamera.setPictureReady(false);
			this.moduleAutoFocus.start();
		}
	}
}
