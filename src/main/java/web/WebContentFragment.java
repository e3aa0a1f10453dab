/*
 * Hosts a WebView that loads the URL passed to newInstance, with a WebViewClient that toggles the
 * progress bar as pages start and finish. The URL travels in the fragment arguments, and WebView
 * state goes through the saved-instance Bundle, so after recreation the restored history is used
 * instead of loading the URL again. onDestroyView destroys the WebView and drops the binding,
 * after which goBack reports false.
 */
package web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mingle.SwedishCupid.R;

import app.databinding.FragmentWebviewBinding;

/**
 * Shows one web page (the info pages: terms, privacy, FAQ, code of conduct, power account policy)
 * in a WebView, with a spinner until the page has loaded. Links stay inside the view.
 */
public class WebContentFragment extends Fragment {
    /**
     * Key of the URL in the fragment arguments, shared by newInstance and onViewCreated.
     */
    private static final String ARG_URL = "url";

    private FragmentWebviewBinding binding;

    public static WebContentFragment newInstance(String url) {
        WebContentFragment fragment = new WebContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        // Arguments survive the fragment being recreated, unlike a constructor parameter.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes the WebView load followed links itself instead of
        // handing them to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Shown again for every page a link leads to, not only the first.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Null when the fragment was made without arguments; then nothing is loaded.
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        if (savedInstanceState != null) {
            // Restored state wins over the URL, so the page and back history come back and the URL
            // is not loaded a second time.
            binding.webView.restoreState(savedInstanceState);
        } else if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The binding can already be null here when the view was destroyed before state is saved.
        if (binding != null) {
            binding.webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // Releases the WebView; clearing the binding afterwards makes goBack and
            // onSaveInstanceState skip the gone view.
            binding.webView.destroy();
            binding = null;
        }
        super.onDestroyView();
    }

    /** Back goes to the previous page first; true when it did. */
    public boolean goBack() {
        // Returns false when there is no view or no earlier page, leaving back handling to the
        // caller.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }
}
