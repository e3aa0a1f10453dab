package tasks;

/**
 * A task handed to TwineBaseActivity.runInterstitialOnUi, which calls run(). Subclasses override
 * whichever of run, execute or perform they like: each one calls the next by default.
 */
public class AbstractTask implements Runnable, com.appodeal.ads.InterstitialCallbacks {

    @Override
    public void run() {
        execute();
    }

    public void execute() {
        perform();
    }

    public void perform() {
    }
}
