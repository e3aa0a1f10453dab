/*
 * Exposes a screen's web view and progress bar as typed fields, found in the given tree through a
 * two-entry id-to-slot map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class FragmentWebviewBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    public final WebView webView;
    public final ProgressBar progressBar;

    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds three slots, 0 to 2, because the map's highest slot is 2; slot 0 is not
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.webView = (WebView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
    }
}
