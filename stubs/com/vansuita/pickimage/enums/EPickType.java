// Stand-in for the PickImage library (not served by any registry): only the members this app calls.
package com.vansuita.pickimage.enums;

/** Where an image is picked from. */
public enum EPickType {
    CAMERA,
    GALLERY
}
