/*
 * Contract for an input bar's host: clicks, text changes, GIF selection, clearing, configuration
 * updates, send-button state, content checks and attach/detach.
 */
package app.inputbar;

import android.view.View;

import com.mingle.sticker.models.GiphyData;
import com.mingle.sticker.models.InputBarData;

public interface InputBarListener {

    void onViewClicked(View v);

    boolean hasContent();

    void onGifSelected(GiphyData giphy);

    void onClear();

    void onTextChanged(String text);

    void onInputBarUpdated(InputBarData config);

    void setSendEnabled(boolean enable);

    void onAttach();

    void onDetach();
}
