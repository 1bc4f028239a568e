package hk.com.solderia.backend.message.data.iparent;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.message.data.AbstractMessage;

/**
 * A message as the parent app receives it. broadcastmessageflag marks a message sent to a whole
 * broadcast list rather than to this parent alone.
 */
public class iParentMessage extends AbstractMessage {

    @SerializedName("broadcastmessageflag")
    private boolean broadcastMessageFlag;

    public boolean isBroadcastMessageFlag() {
        return broadcastMessageFlag;
    }

    public void setBroadcastMessageFlag(boolean broadcastMessageFlag) {
        this.broadcastMessageFlag = broadcastMessageFlag;
    }
}
