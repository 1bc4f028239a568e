/*
 * Button that shows the current center's localized name and, when more than one center can be
 * chosen, opens a SelectCenterDialog on click. setSelectableCenter builds that dialog and stores
 * it, so the click handler and dismiss both act on the most recent one.
 */
package hk.com.solderia.ischool.widget.centers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwitchCenterButton extends AppCompatButton {

    private static final Logger LOGGER = LoggerFactory.getLogger(SwitchCenterButton.class);

    private SelectCenterDialog dialog;

    public SwitchCenterButton(Context context) {
        super(context);
    }

    public SwitchCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <C extends AbstractCenterRecord> void setCenter(C center, Locale locale) {
        String centerName = LanguageUtils.getCenterName(center, locale);
        setText(centerName);
    }

    /**
     * Appends the message in parentheses: center name "Central" with message "Closed" shows
     * "Central (Closed)".
     */
    public <C extends AbstractCenterRecord> void setDisabledCenter(C center, Locale locale, String message) {
        String centerName = LanguageUtils.getCenterName(center, locale);
        String disabledMessage = String.format("%s (%s)", centerName, message);
        setText(disabledMessage);
    }

    /**
     * The list must be non-null. Only a list of exactly one center hides the button; every other
     * call builds a fresh dialog that replaces the stored one.
     */
    public <C extends AbstractCenterRecord> void setSelectableCenter(List<C> selectableCenters, C center,
                                                                     Locale locale, RecyclerViewBottomSheetDialog.Listener<C> listener) {
        if (selectableCenters.size() == 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        SelectCenterDialog<C> dialog = new SelectCenterDialog<>(getContext());
        dialog.setSelectableCenters(selectableCenters, center, locale, listener);
        // The handler reads the field at click time rather than the local variable, so it opens
        // the dialog stored by the latest call.
        setOnClickListener(v -> {
            LOGGER.debug("Change Select Center");
            this.dialog.show();
        });
        this.dialog = dialog;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
