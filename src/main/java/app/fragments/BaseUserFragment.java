/*
 * Adds user-update and feed-search-option calls on top of the banner base. Each call subscribes to
 * a UserRepository stream fetched in onCreate, shows non-cancelable progress on subscribe, hides
 * it on each notification, and is disposed at ON_DESTROY. Results reach the onUserFailed and
 * onOptionFailed hooks: true with an empty message on success, false with an error message on
 * failure. onAttach rejects hosts that are not TwineBaseActivity.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import user.UserRepository;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Notification;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import text.StringChecks;

public abstract class BaseUserFragment extends BaseBannerFragment {

	protected UserRepository userService;

	@Override
	public void onAttach(@NotNull Context context) {
		super.onAttach(context);
		if (getActivity() != null && !(getActivity() instanceof TwineBaseActivity)) {
			throw new ClassCastException(getActivity().toString()
					+ " must extent " + TwineBaseActivity.class.getSimpleName());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned in onCreate, so updateUser and updateOption must not run before it.
		userService = TwineApplication.getInstance().getAppComponent().provideCache();
	}

	protected void updateUser(User user) {
		// A null user is ignored and no progress is shown.
		if (user != null) {
			userService.updateUser(user)
					.doOnSubscribe(this::showUserLoading)
					.doOnEach(this::hideUserLoading)
					.as(
							AutoDispose.autoDisposable(
									AndroidLifecycleScopeProvider.from(
											getLifecycle(),
											Lifecycle.Event.ON_DESTROY))
					)
					.subscribe(this::onUserUpdated, this::onUserLoadError);
		}
	}

	protected void updateOption(int option, boolean status) {
		userService.setFeedSearchHidden(option, status)
				.doOnSubscribe(this::showOptionLoading)
				.doOnEach(this::hideOptionLoading)
				.as(
						AutoDispose.autoDisposable(
								AndroidLifecycleScopeProvider.from(
										getLifecycle(),
										Lifecycle.Event.ON_DESTROY))
				)
				.subscribe(this::onOptionUpdated, this::onOptionLoadError);
	}

	private void onUserLoadError(Throwable throwable) throws Exception {
		// Falls back to the generic unknown-error string when the handler yields an empty message.
		String errorMessage = TwineApplication.getInstance().getErrorHandler().getErrorMessage(throwable);
		onUserFailed(false, StringChecks.isEmpty(errorMessage) ? getString(R.string.tw_error_unknown) : errorMessage);
	}

	protected void onUserFailed(boolean updated, String message) {

	}

	protected void onOptionFailed(boolean updated, String message) {

	}

	private void onUserUpdated(User user) throws Exception {
		onUserFailed(true, "");
	}

	private void showUserLoading(Disposable disposable) throws Exception {
		showActivityProgress(false);
	}

	private void hideUserLoading(Notification<User> resp) throws Exception {
		hideActivityProgress();
	}

	private void showOptionLoading(Disposable disposable) throws Exception {
		showActivityProgress(false);
	}

	private void hideOptionLoading(Notification<?> resp) throws Exception {
		hideActivityProgress();
	}

	private void onOptionUpdated(Object obj) throws Exception {
		onOptionFailed(true, "");
	}

	private void onOptionLoadError(Throwable throwable) throws Exception {
		// Same fallback as for user errors, reported through onOptionFailed instead.
		String errorMessage = TwineApplication.getInstance().getErrorHandler().getErrorMessage(throwable);
		onOptionFailed(false, StringChecks.isEmpty(errorMessage) ? getString(R.string.tw_error_unknown) : errorMessage);
	}

}
