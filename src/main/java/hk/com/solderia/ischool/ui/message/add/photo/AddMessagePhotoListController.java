/*
 * Declares two callbacks: one takes an attachment item, the other a file path with a width and
 * height.
 */
package hk.com.solderia.ischool.ui.message.add.photo;

import hk.com.solderia.backend.message.data.AttachmentItem;

public interface AddMessagePhotoListController {

    void addPhotoParam(final AttachmentItem item);

    void updatePhotoParam(final String path, final int width, final int height);

}
