// Stand-in for the PickImage library (not served by any registry): only the members this app calls.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {

    void onPickResult(PickResult result);
}
