package cn.calbetor.app.camera;

import android.media.MediaActionSound;

/**
 * The shutter sound played when a picture is taken.
 */
class CameraSound {
	private final CameraBase base;
	private MediaActionSound sound;

	CameraSound(CameraBase base, byte unused) {
		this.base = base;
	}

	void play() {
		if (sound == null) {
			sound = new MediaActionSound();
		}
		sound.play(MediaActionSound.SHUTTER_CLICK);
	}
}
