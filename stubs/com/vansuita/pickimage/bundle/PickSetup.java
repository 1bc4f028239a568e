// Stand-in for the PickImage library (not served by any registry): only the members this app calls.
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

import java.io.Serializable;

/** Settings of a PickImageDialog. */
public class PickSetup implements Serializable {

    private String title = "Choose";
    private boolean systemDialog;
    private boolean cameraToPictures;
    private EPickType[] pickTypes = {EPickType.CAMERA, EPickType.GALLERY};

    public PickSetup setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /** The choice is offered in a platform AlertDialog (the stand-in always uses one). */
    public PickSetup setSystemDialog(boolean systemDialog) {
        this.systemDialog = systemDialog;
        return this;
    }

    /** Accepted; the stand-in always keeps camera photos in the app's DCIM folder. */
    public PickSetup setCameraToPictures(boolean cameraToPictures) {
        this.cameraToPictures = cameraToPictures;
        return this;
    }

    public PickSetup setPickTypes(EPickType... pickTypes) {
        this.pickTypes = pickTypes;
        return this;
    }

    public EPickType[] getPickTypes() {
        return pickTypes;
    }
}
