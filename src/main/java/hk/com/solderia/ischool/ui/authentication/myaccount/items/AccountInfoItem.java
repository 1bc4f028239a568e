/*
 * Defines the account-info card that sits at the top of the account list. The item stores a fixed
 * set of values taken from the listener when the list is built. On each bind it passes them to its
 * view holder through five overloaded bind methods. These set the background colour, name and
 * username, country flag and avatar, and register the avatar upload listener. Each call to
 * MyAccountView.setType creates a new item, so new values appear only when the list is rebuilt.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.AccountInfoItemBinding;
import hk.com.solderia.ischool.widget.AvatarUploadView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class AccountInfoItem<C extends AbstractCenterRecord> extends FlexibleItem<AccountInfoItem.AccountInfoItemViewHolder> {

    /**
     * Raw colour int set as the card's root background on every bind.
     */
    private final int bgColor;
    /**
     * May be null, in which case the flag image is hidden.
     */
    private final CountryCodeRecord countryCodeRecord;
    private final String name;
    private final String username;
    private final FragmentActivity activity;
    private final ILocalization localization;
    private final C centerRecord;
    /**
     * Decides the avatar: when it is non-null, the instructor's picture is loaded; when it is
     * null, the default icon is used and centerRecord is ignored.
     */
    private final Instructor instructor;
    private final String applicationId;
    private final int defaultId;
    private final AvatarUploadView.OnFileListener onFileListener;

    public AccountInfoItem(int bgColor, CountryCodeRecord countryCodeRecord, String name, String username,
                           FragmentActivity activity, ILocalization localization, C centerRecord, Instructor instructor,
                           String applicationId, int defaultId, AvatarUploadView.OnFileListener onFileListener) {
        this.bgColor = bgColor;
        this.countryCodeRecord = countryCodeRecord;
        this.name = name;
        this.username = username;
        this.activity = activity;
        this.localization = localization;
        this.centerRecord = centerRecord;
        this.instructor = instructor;
        this.applicationId = applicationId;
        this.defaultId = defaultId;
        this.onFileListener = onFileListener;
        // Marks the card as not selectable, so the adapter's selection handling leaves it out.
        setSelectable(false);
    }

    @Override
    public AccountInfoItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new AccountInfoItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AccountInfoItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(bgColor);
        // Null or empty strings hide their text view instead of showing a blank line. For example,
        // a name of "" with username "abc" shows only the account-name line.
        holder.bind(name, username);
        holder.bind(countryCodeRecord);
        // The order of bind calls does not matter, since each one touches different child views of
        // the binding.
        holder.bind(centerRecord, instructor);
        holder.bind(activity, localization, applicationId, defaultId, onFileListener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.account_info_item;
    }

    // Never equal, so the item is always treated as changed on update
    @Override
    public boolean equals(Object o) {
        return false;
    }

    /***************************************************************************************************************************************
     * ViewHolder
     ***************************************************************************************************************************************/

    static class AccountInfoItemViewHolder extends FlexibleItemViewHolder {

        private final AccountInfoItemBinding binding;

        AccountInfoItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = AccountInfoItemBinding.bind(view);
        }

        void bind(int bgColor) {
            binding.getRoot().setBackgroundColor(bgColor);
        }

        void bind(String name, String username) {
            binding.txtName.setText(name);
            binding.txtName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
            binding.txtAccountName.setText(username);
            binding.txtAccountName.setVisibility(TextUtils.isEmpty(username) ? View.GONE : View.VISIBLE);
        }

        /**
         * The flag is loaded through Glide into imgCountry, using the image reference that
         * ServerImageHelper builds from the record. The view is made visible only in this branch,
         * which also restores it after an earlier null bind.
         */
        void bind(CountryCodeRecord countryCodeRecord) {
            if(countryCodeRecord != null) {
                Glide.with(binding.imgCountry).load(ServerImageHelper.getCountryFlagImage(countryCodeRecord, R.drawable.class)).into(binding.imgCountry);
                binding.imgCountry.setVisibility(View.VISIBLE);
            } else {
                binding.imgCountry.setVisibility(View.GONE);
            }
        }

        <C extends AbstractCenterRecord> void bind(C centerRecord, Instructor instructor) {
            if(instructor != null) {
                binding.avatarUpload.loadInstructor(centerRecord, instructor, R.drawable.ic_my_account);
            } else {
                binding.avatarUpload.loadDefault(R.drawable.ic_my_account);
            }
        }

        /**
         * Registers the upload listener again on every bind, so a reused holder reports file
         * changes to the newest item's listener.
         */
        void bind(FragmentActivity activity, ILocalization language, String applicationId, int defaultId, AvatarUploadView.OnFileListener onFileListener) {
            binding.avatarUpload.setOnFileChangeListener(activity, language, applicationId, defaultId, onFileListener);
        }
    }
}
