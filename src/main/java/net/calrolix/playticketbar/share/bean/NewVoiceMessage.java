/*
 * Voice message subclass whose only addition is a public Parcel-restoring constructor.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;

import io.rong.message.VoiceMessage;

public class NewVoiceMessage extends VoiceMessage {
    public NewVoiceMessage(Parcel in) {
        super(in);
    }

}
