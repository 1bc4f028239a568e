package hk.com.solderia.backend.data.istaff;

import com.google.gson.annotations.SerializedName;

/**
 * A photo attached to a message; the file lies under the center's message images.
 */
public class MessagePhotoRecord {

    @SerializedName("imagename")
    private String imageName;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
