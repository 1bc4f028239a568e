// Stand-in for the PickImage library (not served by any registry): only the members this app calls.
package com.vansuita.pickimage.listeners;

public interface IPickCancel {

    void onCancelClick();
}
