/*
 * Fragment that shows image items as a list of cards in an ImageCardsView. create stores the items
 * and the start index in the arguments Bundle. onViewCreated reads them back, wraps each item as
 * an ImageCardItem and hands the cards to the view with Glide. A card tap sends all the items and
 * the tapped index to FullScreenImageViewerActivity, with localized dialog texts when a
 * localization is present.
 */
package hk.com.solderia.ischool.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.imagecards.ImageCardItem;
import hk.com.solderia.ischool.widget.imageslider.imagecards.ImageCardsView;

import okhttp3.OkHttpClient;

import java.util.List;

/**
 * Shows a message's or post's images as a vertical list of cards, starting at the given index.
 * Tapping a card opens the full screen viewer at that image.
 */
public class ImageCardsFragment<A extends CustomBackendApplication<C, P>, C extends AbstractCenterRecord, P extends ParentStudentRecord>
        extends AbstractBaseFragment<A, C, P> {

    /**
     * Bundle keys shared by create and onViewCreated.
     */
    private static final String ARG_ITEMS = "ImageItems";
    private static final String ARG_INDEX = "Index";

    public interface Listener {
        void onExitImageCardsFragment();
    }

    /**
     * Kept as a plain field, not in the arguments, so a fragment recreated by the framework has it
     * null; showFullScreen then adds no text extras.
     */
    private ILocalization localization;

    public static <A extends CustomBackendApplication<C, P>, C extends AbstractCenterRecord, P extends ParentStudentRecord> ImageCardsFragment<A, C, P> create(
            ILocalization localization,
            ImageItem[] items,
            int index,
            OkHttpClient okHttpClient,
            Listener listener) {
        ImageCardsFragment<A, C, P> fragment = new ImageCardsFragment<>();
        // The hosting activity leaves the cards itself (back or up) and calls the listener it
        // passed here; the fragment keeps only what it shows.
        fragment.localization = localization;

        Bundle args = new Bundle();
        // The items travel as a Parcelable array and are cast back to ImageItem in onViewCreated.
        args.putParcelableArray(ARG_ITEMS, items);
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code with null attributes; no layout is inflated.
        return new ImageCardsView(inflater.getContext(), null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = requireArguments();
        // ofNullable turns a missing array into an empty stream, so missing arguments give no
        // cards rather than a crash.
        final ImageItem[] items = Stream.ofNullable(args.getParcelableArray(ARG_ITEMS))
                .map(parcelable -> (ImageItem) parcelable)
                .toArray(ImageItem[]::new);
        final List<ImageCardItem> cardItems = Stream.of(items).map(ImageCardItem::new).toList();

        ((ImageCardsView) view).setImageCards(cardItems, args.getInt(ARG_INDEX), Glide.with(this),
                (index, image) -> showFullScreen(items, index));
    }

    private void showFullScreen(ImageItem[] items, int position) {
        final Intent intent = new Intent(requireContext(), FullScreenImageViewerActivity.class);
        // Texts are looked up by their English wording as the key.
        if (localization != null) {
            intent.putExtra(FullScreenImageViewerActivity.SHARE_HINT, localization.getTitle("Share"));
            intent.putExtra(FullScreenImageViewerActivity.ASK_PASSWORD_MSG, localization.getTitle("This document is password protected."));
            intent.putExtra(FullScreenImageViewerActivity.INVALID_PASSWORD_TITLE, localization.getTitle("Invalid Password"));
            intent.putExtra(FullScreenImageViewerActivity.INVALID_PASSWORD_MSG, localization.getTitle("Please enter the password again."));
            intent.putExtra(FullScreenImageViewerActivity.ERROR_MSG, localization.getTitle("Invalid PDF file"));
        }
        intent.putExtra(FullScreenImageViewerActivity.POSITION, position);
        // Every item is converted, not only the tapped one, so the viewer can page through all of
        // them starting at position.
        intent.putExtra(FullScreenImageViewerActivity.IMAGE_ITEMS, Stream.of(items)
                .map(item -> (Parcelable) new FullScreenImageItem(item))
                .toArray(Parcelable[]::new));
        startActivity(intent);
    }
}
