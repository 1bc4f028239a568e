/*
 * Shows a full-screen payment QR code with an expiry countdown, sliding it in and out. The QR
 * image, amount and expiry come from the current payment request response of the
 * OnlinePaymentService. onStart hides the panel, fills it, starts a CountDownTimer from the expiry
 * time and then reveals the panel with a slide-up. The Cancel button, the back key and timer
 * expiry all close through cancelDialog, which plays a slide-down and only then cancels the
 * dialog. The Builder gathers the dependencies and listeners and fixes the cancel behaviour.
 */
package hk.com.solderia.iparent.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;

import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.payment.communication.response.OnlinePaymentRequestResponse;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.QrCodeDialogLayoutBinding;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.ischool.util.Ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentQRCodeDialog extends Dialog {

	private static final Logger LOGGER = LoggerFactory.getLogger(PaymentQRCodeDialog.class);

	/**
	 * Parses the expiry text as a two-digit year through seconds with no separators. No time zone
	 * is set, so the device's default zone applies.
	 */
	private final DateFormat expiryDateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
	private final OnlinePaymentService onlinePaymentService;

	private final ILocalization localization;
	private final ColorScheme colorScheme;

	private QrCodeDialogLayoutBinding binding;

	private CountDownTimer countDownTimer;

	public PaymentQRCodeDialog(Context context,
	                           OnlinePaymentService onlinePaymentService,
	                           ILocalization localization,
	                           ColorScheme colorScheme
	) {
		super(context, R.style.fullscreen_dialog_theme);
		this.onlinePaymentService = onlinePaymentService;
		this.localization = localization;
		this.colorScheme = colorScheme;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = QrCodeDialogLayoutBinding.inflate(getLayoutInflater());
		setContentView(this.binding.getRoot());
	}

	@Override
	public void onStart() {
		// The panel starts hidden, so it is first seen through the slide-up animation rather than
		// appearing before it.
		this.binding.dialog.setVisibility(View.GONE);
		setupUI();
		setStartDialogAnimation();
	}

	private void setupUI() {
		binding.contentTitle.setText(localization.getTitle("Please take screenshot or scan to pay"));
		binding.contentDesc.setText(localization.getTitle("This QR code will expire in"));

		binding.dialogLeftBtn.setText(localization.getTitle("Cancel"));
		binding.dialogLeftBtn.setOnClickListener(v -> PaymentQRCodeDialog.this.cancelDialog());


		Ui.setBtnConfirmStyle(binding.dialogLeftBtn, colorScheme.getButtonEisabled().getColor(), colorScheme.getTitleColor().getColor());

		// Without a payment request response, the texts and the Cancel button are still set. The
		// amount, QR image and countdown stay empty, and the dialog stays open until the user
		// cancels it.
		OnlinePaymentRequestResponse onlinePaymentRequestResponse = onlinePaymentService.getPaymentRequestResponse();
		if (onlinePaymentRequestResponse != null) {
			binding.contentAmount.setText(MathUtils.formatAsCurrency(onlinePaymentService.getNetAmt()));

			// The response carries the QR image as Base64 text. The decoded bytes are loaded by
			// Glide as a bitmap, scaled to fit a 300 by 300 pixel target.
			final byte[] decodeString = Base64.decode(onlinePaymentRequestResponse.getQrc(), Base64.DEFAULT);
			Glide.with(binding.getRoot())
					.asBitmap()
					.load(decodeString)
					.override(300)
					.fitCenter()
					.into(binding.logoQrCode);

			try {
				final Date date = expiryDateFormat.parse(onlinePaymentRequestResponse.getCodeExpiryTime());
				if (date != null) {
					// Remaining time is the expiry minus now, in milliseconds, with one tick per
					// second. An expiry 90 seconds ahead gives about 90000. A past expiry gives
					// zero or less, so the timer finishes at once and the dialog closes.
					long timeout = date.getTime() - (new Date()).getTime();
					countDownTimer = new CountDownTimer(timeout, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							// Integer division truncates, so 89,999 ms remaining shows as 89s.
							binding.contentTime.setText(String.format(Locale.US, "%ds", (millisUntilFinished / 1000)));
						}

						@Override
						public void onFinish() {
							PaymentQRCodeDialog.this.cancelDialog();
						}
					};
					countDownTimer.start();
				}
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
	}

	private void setStartDialogAnimation() {
		binding.dialog.setVisibility(View.VISIBLE);
		Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
		slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				LOGGER.debug("SlideUpAnimation {}", "onAnimationStart");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				LOGGER.debug("SlideUpAnimation {}", "onAnimationEnd");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				LOGGER.debug("SlideUpAnimation {}", "onAnimationRepeat");
			}
		});
		// setAnimation attaches the slide-up without starting it at once; it runs when the
		// now-visible panel is next drawn.
		binding.dialog.setAnimation(slideUpAnimation);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onStart creates a new timer on the next start, so the current one is stopped here.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	public void cancelDialog() {
		Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
		// setFillAfter keeps the panel at its slid-down position after the animation, so it does
		// not jump back into view before cancel() closes the dialog.
		slideDownAnimation.setFillAfter(true);
		slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// the timer is only created when a valid expiry time was available
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				// cancel() notifies the OnCancelListener and then dismisses the dialog, which also
				// fires the OnDismissListener set by the Builder.
				cancel();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		binding.dialog.startAnimation(slideDownAnimation);
	}

	@Override
	public void onBackPressed() {
		cancelDialog();
	}

	/**
	 * setupUI uses onlinePaymentService, localization and colorScheme without null checks, so all
	 * three must be set before the dialog is shown.
	 */
	public static class Builder {

		private final Context context;
		private OnlinePaymentService onlinePaymentService;
		private ILocalization localization;
		private ColorScheme colorScheme;

		private String title;

		private OnCancelListener onCancelListener;
		private OnDismissListener onDismissListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setOnlinePaymentService(OnlinePaymentService onlinePaymentService) {
			this.onlinePaymentService = onlinePaymentService;
			return this;
		}


		public Builder setLocalization(ILocalization localization) {
			this.localization = localization;
			return this;
		}

		public Builder setColorScheme(ColorScheme colorScheme) {
			this.colorScheme = colorScheme;
			return this;
		}

		public Builder setOnCancelListener(OnCancelListener listener) {
			this.onCancelListener = listener;
			return this;
		}

		public Builder setOnDismissListener(OnDismissListener listener) {
			this.onDismissListener = listener;
			return this;
		}

		public PaymentQRCodeDialog create() {
			PaymentQRCodeDialog dialog = new PaymentQRCodeDialog(context, onlinePaymentService,localization, colorScheme);
			dialog.setTitle(title);
			dialog.setOnDismissListener(onDismissListener);
			// Touches outside the panel are ignored, while setCancelable(true) keeps the back key
			// working through onBackPressed.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(onCancelListener);
			return dialog;
		}
	}

}
