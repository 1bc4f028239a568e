/*
 * Shows the details of the currently selected center: name, address, phone, up to five
 * opening-hour rows, email, website, other notes and a shop-front photo. onAttach injects the
 * services and requires the host context to implement OnContactInformationFragmentListener.
 * onCreateView reads the selected center and the locale through init, then fills the layout, using
 * the Chinese address and hours when the locale is Chinese. Taps on the photo and back presses go
 * to the host listener, the phone number opens the dialer, and the address opens a map intent.
 * onDetach clears the listener.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.PhoneNumberUtils;
import hk.com.solderia.iparent.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ContactInformationFragment extends BaseFragment implements OnBackCallback {

    /**
     * The host, set in onAttach and cleared in onDetach. init and onBackPress test it for null, so
     * it also tells whether the fragment is attached.
     */
    private OnContactInformationFragmentListener mListener;

    /**
     * Filled by AndroidSupportInjection in onAttach. The injected fields are package-visible
     * because they are assigned from outside this class.
     */
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject
    LanguageService languageService;
    @Inject
    SystemInfoService systemInfoService;

    /**
     * locale and centerRecord are loaded by init when the view is created. The click lambdas read
     * these fields at tap time, not at creation.
     */
    private Locale locale;

    private CenterRecord centerRecord;
    private ImageView imageView;
    private ProgressBar progressView;

    /**
     * The framework can recreate a fragment through a no-argument constructor, so the center data
     * comes from centerService instead of constructor arguments.
     */
    public ContactInformationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * init runs first because almost every statement below reads centerRecord or locale.
     */
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        init();
        View view = inflater.inflate(R.layout.fragment_contact_infomation, container, false);
        TextView txtCenterName = view.findViewById(R.id.txt_center_name);
        TextView txtCenterAddress = view.findViewById(R.id.txt_center_address);
        TextView txtCenterTel = view.findViewById(R.id.txt_center_tel);
        TextView txtOpentimeLine1Left = view.findViewById(R.id.txt_open_time_line1_left);
        TextView txtOpentimeLine1Right = view.findViewById(R.id.txt_open_time_line1_right);
        TextView txtOpentimeLine2Left = view.findViewById(R.id.txt_open_time_line2_left);
        TextView txtOpentimeLine2Right = view.findViewById(R.id.txt_open_time_line2_right);
        TextView txtOpentimeLine3Left = view.findViewById(R.id.txt_open_time_line3_left);
        TextView txtOpentimeLine3Right = view.findViewById(R.id.txt_open_time_line3_right);
        TextView txtOpentimeLine4Left = view.findViewById(R.id.txt_open_time_line4_left);
        TextView txtOpentimeLine4Right = view.findViewById(R.id.txt_open_time_line4_right);
        TextView txtOpentimeLine5Left = view.findViewById(R.id.txt_open_time_line5_left);
        TextView txtOpentimeLine5Right = view.findViewById(R.id.txt_open_time_line5_right);
        TextView txtCenterEmail = view.findViewById(R.id.txt_center_email);
        TextView txtCenterWebsite = view.findViewById(R.id.txt_center_website);
        TextView txtCenterOther = view.findViewById(R.id.txt_center_other);
        imageView = view.findViewById(R.id.img_shop_front);
        progressView = view.findViewById(android.R.id.progress);
        // The photo tap is passed to the host, which shows the location screen.
        imageView.setOnClickListener(v -> mListener.onSelectLocationFragment());

        // Dials the center's number after formatting it with the account's selected country code,
        // while the text shown below stays the raw stored value.
        txtCenterTel.setOnClickListener(view1 -> ActivityUtils.dial(activity, PhoneNumberUtils.formatPhoneNumber(centerRecord.getCentercontact(), "", accountService.getSelectedCountryCodeRecord())));

        // Both branches use getCentername; only the address has a Chinese variant.
        if (LanguageUtils.isChinese(locale)) {
            txtCenterName.setText(centerRecord.getCentername());
            txtCenterAddress.setText(centerRecord.getCenteraddress_chinese());
        } else {
            txtCenterName.setText(centerRecord.getCentername());
            txtCenterAddress.setText(centerRecord.getCenteraddress());
        }

        // Row i pairs leftTimeViews[i] with rightTimeViews[i] and the i-th left and right texts.
        // List.of rejects null elements, so each hour getter must return a non-null string, and an
        // empty one marks an unused row.
        List<TextView> leftTimeViews = List.of(txtOpentimeLine1Left, txtOpentimeLine2Left, txtOpentimeLine3Left, txtOpentimeLine4Left, txtOpentimeLine5Left);
        List<TextView> rightTimeViews = List.of(txtOpentimeLine1Right, txtOpentimeLine2Right, txtOpentimeLine3Right, txtOpentimeLine4Right, txtOpentimeLine5Right);
        List<String> leftHourText;
        List<String> rightHourText;

        if (LanguageUtils.isChinese(locale)) {
            leftHourText = List.of(centerRecord.getCenterhour_line1left_chinese(), centerRecord.getCenterhour_line2left_chinese(), centerRecord.getCenterhour_line3left_chinese(), centerRecord.getCenterhour_line4left_chinese(), centerRecord.getCenterhour_line5left_chinese());
        } else {
            leftHourText = List.of(centerRecord.getCenterhour_line1left(), centerRecord.getCenterhour_line2left(), centerRecord.getCenterhour_line3left(), centerRecord.getCenterhour_line4left(), centerRecord.getCenterhour_line5left());
        }
        if (LanguageUtils.isChinese(locale)) {
            rightHourText = List.of(centerRecord.getCenterhour_line1right_chinese(), centerRecord.getCenterhour_line2right_chinese(), centerRecord.getCenterhour_line3right_chinese(), centerRecord.getCenterhour_line4right_chinese(), centerRecord.getCenterhour_line5right_chinese());
        } else {
            rightHourText = List.of(centerRecord.getCenterhour_line1right(), centerRecord.getCenterhour_line2right(), centerRecord.getCenterhour_line3right(), centerRecord.getCenterhour_line4right(), centerRecord.getCenterhour_line5right());
        }
        // A row shows only when both sides have text. For example, left "Mon-Fri" with an empty
        // right side hides both views of that row, so a half-filled row never appears. Both
        // branches set visibility, so the result does not depend on the layout's defaults.
        for (int i = 0; i < 5; i++)
            if (TextUtils.isEmpty(leftHourText.get(i)) || TextUtils.isEmpty(rightHourText.get(i))) {
                leftTimeViews.get(i).setVisibility(View.GONE);
                rightTimeViews.get(i).setVisibility(View.GONE);
            } else {
                leftTimeViews.get(i).setText(leftHourText.get(i));
                leftTimeViews.get(i).setVisibility(View.VISIBLE);
                rightTimeViews.get(i).setText(rightHourText.get(i));
                rightTimeViews.get(i).setVisibility(View.VISIBLE);
            }

        // Makes the address tappable; the map intent is built from the center record and the
        // current locale.
        txtCenterAddress.setClickable(true);
        txtCenterAddress.setOnClickListener(v -> startActivity(ActivityUtils.goToMap(centerRecord, locale)));

        txtCenterTel.setText(centerRecord.getCentercontact());
        txtCenterEmail.setText(centerRecord.getCenteremail());
        txtCenterWebsite.setText(centerRecord.getCenterwebsite());
        txtCenterOther.setText(centerRecord.getCenterothers());

        // One color from the system color scheme is used as the phone text color and as the link
        // color of all four contact fields.
        int linkSelectedColor = systemInfoService.getColorScheme().getButtonEisabled().getColor();
        txtCenterTel.setTextColor(linkSelectedColor);
        txtCenterTel.setLinkTextColor(linkSelectedColor);
        txtCenterEmail.setLinkTextColor(linkSelectedColor);
        txtCenterWebsite.setLinkTextColor(linkSelectedColor);
        txtCenterOther.setLinkTextColor(linkSelectedColor);

        // The gray backdrop and spinner stay visible while Glide loads the shop-front URL. Both
        // listener callbacks hide them. Returning false lets Glide continue its normal handling of
        // the target, so the image or the failure still reaches imageView.
        showLoadingIcon();
        Glide.with(this).load(ServerImageHelper.getCenterFrontImageURL(centerRecord)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hideLoadingIcon();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hideLoadingIcon();
                return false;
            }
        }).into(imageView);
        return view;
    }

    /**
     * Shows the loading state; every call is later undone by hideLoadingIcon from the Glide
     * listener.
     */
    private void showLoadingIcon()
    {
        imageView.setBackgroundResource(R.color.gray_contact_background);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Background resource 0 removes the gray backdrop. INVISIBLE, unlike GONE, keeps the spinner's
     * layout space, so the surrounding views do not move when loading ends.
     */
    private void hideLoadingIcon()
    {
        imageView.setBackgroundResource(0);
        progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * Injection happens before super.onAttach, so the services are set before later lifecycle
     * steps use them. A host that does not implement the listener fails here with
     * ClassCastException, not later on a tap.
     */
    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnContactInformationFragmentListener) {
            mListener = (OnContactInformationFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Host callbacks: leaving this screen, called from onBackPress, and opening the location
     * screen, called from a photo tap.
     */
    public interface OnContactInformationFragmentListener {

        void onExitContactInformationFragment();

        void onSelectLocationFragment();
    }

    /**
     * Loads data only while a host is attached; when mListener is null, centerRecord and locale
     * keep their earlier values.
     */
    private void init(){
        if (mListener != null){
            centerRecord = centerService.getSelectCenterRecord();
            locale = languageService.getLocale();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Back is forwarded to the host to leave the screen; with no host attached, it does nothing.
     */
    @Override
    public void onBackPress() {
        if (mListener != null){
            mListener.onExitContactInformationFragment();
        }
    }
}
