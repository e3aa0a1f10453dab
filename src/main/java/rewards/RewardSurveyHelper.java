package rewards;

import android.app.Activity;

/**
 * Offers the paid-survey reward on the coins screen. No survey provider is built into this app, so
 * a survey is never available: show() tells the listener so, and init/release only hold and drop
 * the listener.
 */
public class RewardSurveyHelper {

    public interface SurveyListener {
        void onNotEligible();

        void onNotAvailable();

        void onCompleted();

        void onInitializing();

        void onUserNotEligible();
    }

    private SurveyListener listener;

    public void init(Activity activity, SurveyListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onNotAvailable();
        }
    }

    public void release() {
        listener = null;
    }
}
