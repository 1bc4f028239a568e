package hk.com.solderia.iparent.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.payment.communication.response.PaymentResponse;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentWebviewBinding;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragment implements OnBackCallback {

    @Inject
    OnlinePaymentService paymentService;

    @Inject
    Gson gson;

    private Listener listener;

    private FragmentWebviewBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is inflated in onCreateView, so the binding only attaches to the views that
        // already exist.
        binding = FragmentWebviewBinding.bind(view);
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView's own handling of the URL. If starting the
                // intent throws, for example when no app handles the scheme, false hands the URL
                // back to the WebView.
                if (url == null) return false;
                try {
                    LOGGER.info("shouldOverrideUrlLoading#URL: {}", url);
                    if (url.startsWith("alipayhk://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload delegates to the string version so both callback
                // paths behave the same.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.endsWith("paynotify.php")) {
                    // Extract the payment web response.
                    binding.webview.evaluateJavascript("document.body.innerHTML", result -> {
                        LOGGER.info("Value: {}", result);
                        try {
                            String json = gson.fromJson(result, JsonElement.class)
                                    .getAsJsonPrimitive().getAsString();
                            PaymentResponse response = gson.fromJson(json, PaymentResponse.class);
                            if (response.isSuccess()) {
                                listener.onSuccessFinishPayment();
                            }
                        } catch (Exception e) {
                            LOGGER.error(e.getMessage(), e);
                        }
                    });

                }
            }
        };
        binding.webview.setWebViewClient(client);
        // Enabled before the first load, so scripts on the payment page run from the start.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        String requestUrl = paymentService.getPaymentRequestUrl();
        LOGGER.debug("URL: {}", requestUrl);
        // postUrl sends the request bytes as the body of a POST rather than loading the URL with
        // GET.
        binding.webview.postUrl(requestUrl, paymentService.getPaymentRequest());
    }

    @Override
    public void onBackPress() {
        listener.onExitWevViewFragment();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onExitWevViewFragment();

        void onSuccessFinishPayment();
    }
}
