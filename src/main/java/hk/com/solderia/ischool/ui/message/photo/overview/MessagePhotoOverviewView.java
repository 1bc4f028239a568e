/*
 * Declares a preview widget driven from outside. Callers register size and click callbacks, set
 * the photo count, then load the single photo or the two side-by-side photos through a Glide
 * RequestManager. cancel takes a RequestManager, so pending loads can be stopped through the same
 * kind of object that started them.
 */
package hk.com.solderia.ischool.ui.message.photo.overview;

import com.bumptech.glide.RequestManager;

/**
 * Preview of a message's photos: one photo alone, or the first two side by side with a count of
 * the rest.
 */
public interface MessagePhotoOverviewView {

    interface PhotoMeasured {
        void photoMeasured(int width, int height);
    }

    interface PhotoClicked {
        /**
         * index selects one of the shown photos, so the caller can tell which one was tapped.
         */
        void onPhotoClicked(int index);
    }

    MessagePhotoOverviewView photoMeasured(PhotoMeasured photoMeasured);

    MessagePhotoOverviewView photoClicked(PhotoClicked photoClicked);

    MessagePhotoOverviewView setPhotoCount(int count);

    MessagePhotoOverviewView setSinglePhotoAspectRatio(int width, int height);

    MessagePhotoOverviewView setSinglePhoto(RequestManager requestManager, String url, int width, int height);

    MessagePhotoOverviewView setDoublePhotoFirst(RequestManager requestManager, String url, int width, int height);

    MessagePhotoOverviewView setDoublePhotoSecond(RequestManager requestManager, String url, int width, int height);

    void cancel(RequestManager requestManager);

    int getPhotoDisplayWidth();

    int getPhotoDisplayHeight();
}
