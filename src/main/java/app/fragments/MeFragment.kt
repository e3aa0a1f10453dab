/*
 * Renders the signed-in user's "me" screen: profile header, avatar, profile-completion progress,
 * coin badge, membership and sale status, photo-verification state and two privacy switches, and
 * routes taps to the matching activities. Data arrives from three sources that all end in the same
 * refresh helpers: SettingsViewModel LiveData, UserManager's refresh LiveData, and EventBus events
 * handled on the main thread. Outgoing changes go through two PublishSubjects, one for the
 * feed-hidden flag and one for UserSetting. Each is debounced and switch-mapped onto a userService
 * call, and is disposed at the view lifecycle's ON_DESTROY. The results come back through the
 * onOptionFailed and onSettingFailed family with an isTick flag.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.MainActivity
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.activities.coin.GetCoinsActivity
import com.mingle.twine.activities.feedusers.PeopleILikedActivity
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.activities.poweraccount.PowerAccountActivity
import com.mingle.twine.activities.settings.AccountSettingsActivity
import com.mingle.twine.activities.verifyaccount.VerifyPhotoActivity
import com.mingle.twine.models.User
import com.mingle.twine.models.UserSetting
import com.mingle.twine.models.eventbus.DiscountPackageUpdateEvent
import com.mingle.twine.models.eventbus.DiscountRewardEvent
import com.mingle.twine.models.eventbus.FeedSearchHiddenChanged
import com.mingle.twine.models.eventbus.FetchingLocationEvent
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent
import com.mingle.twine.models.eventbus.ReloadRewardVideoEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.mingle.twine.models.eventbus.VerificationPhotoEvent
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.injection.ActivitiesComponent
import app.databinding.FragmentMeBinding
import app.support.DateUtils2
import app.support.CacheFileHelper
import app.support.DebouncedClickListener2
import app.support.DialogNavigator
import app.support.GlideHelper
import helpers.SaleEventCountdown
import sale.SaleEventManager
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import data.AppPreferences
import data.UserManager
import modules.EditProfileInjector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tasks.AbstractTask
import utils.ContextUtils
import viewmodel.SettingsViewModel

/**
 * Acts as its own CompoundButton listener, so both switches in the layout share onCheckedChanged
 * and are told apart by reference.
 */
class MeFragment : BaseUserFragment(), CompoundButton.OnCheckedChangeListener {
    //region interface
    interface OnEditProfileFragmentInteraction
    //endregion

    private var interactionListener: OnEditProfileFragmentInteraction? = null
    /**
     * Assigned in createContentView. Every method that touches the layout assumes that has already
     * happened.
     */
    private lateinit var binding: FragmentMeBinding
    /**
     * The current sale countdown, if any. updateMembershipStatus replaces it, and onDestroyView
     * cancels it.
     */
    private var saleBanner: SaleEventCountdown? = null

    /**
     * Both launchers are assigned in onCreate because AndroidX needs activity-result registration
     * before the fragment reaches STARTED. Launching before that would hit an uninitialized
     * lateinit.
     */
    private lateinit var getCoinResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var verifyPhotoResultLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var viewModelProvider: ViewModelProvider
    /**
     * Null until onViewCreated resolves it. Helpers that read it fall back to 0, false or a no-op
     * while it is null.
     */
    private var viewModel: SettingsViewModel? = null

    /**
     * Carries the desired feed-hidden value. If no subscriber is attached, for example because no
     * user existed at view creation, onNext values are dropped.
     */
    private val toggleSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Carries UserSetting objects to be saved. Like toggleSubject, it only has a subscriber when a
     * current user existed in onViewCreated.
     */
    private val settingSubject: PublishSubject<UserSetting> = PublishSubject.create()

    /**
     * One debounced listener serves every button. With a 300 ms window, a second tap arriving
     * within that window is meant to be ignored by DebouncedClickListener2.
     */
    private val clickListener: DebouncedClickListener2 = object : DebouncedClickListener2(300L) {
        override fun onDebouncedClick(view: View?) {
            (view).let {
                // Branches compare the clicked view by identity against binding fields, so a view
                // not listed here does nothing.
                when (it) {
                    binding.btnPowerAccount -> runWithActivity { activity ->
                        startActivity(PowerAccountActivity.createIntent(activity, "me"))
                    }
                    binding.btnGetCoins -> runWithActivity { activity ->
                        getCoinResultLauncher.launch(GetCoinsActivity.createIntent(activity, "me"))
                    }
                    // The settings, liked-people and edit-profile branches only act when the host
                    // is a TwineBaseActivity. They let runInterstitialOnUi decide when perform()
                    // starts the target activity. Under any other host activity the tap does
                    // nothing.
                    binding.btnAccountSettings -> runWithActivity { activity ->
                        if (activity is TwineBaseActivity) {
                            activity.runInterstitialOnUi(object : AbstractTask() {
                                override fun perform() {
                                    this@MeFragment.startActivity(Intent(activity, AccountSettingsActivity::class.java))
                                }
                            })
                        }
                    }
                    binding.btnVerifyPhoto -> {
                        runWithActivity { activity ->
                            verifyPhotoResultLauncher.launch(VerifyPhotoActivity.newIntent(activity, VerifyPhotoActivity.VerifySource.ME))
                        }
                    }
                    binding.btnPeopleILiked -> runWithActivity { activity ->
                        if (activity is TwineBaseActivity) {
                            activity.runInterstitialOnUi(object : AbstractTask() {
                                override fun perform() {
                                    this@MeFragment.startActivity(Intent(activity, PeopleILikedActivity::class.java))
                                }
                            })
                        }
                    }
                    // The header and the edit button share one branch and open the same screen.
                    binding.layoutProfileHeader, binding.btnEditProfile -> runWithActivity { activity ->
                        if (activity is TwineBaseActivity) {
                            activity.runInterstitialOnUi(object : AbstractTask() {
                                override fun perform() {
                                    this@MeFragment.startActivity(Intent(activity, EditProfileActivity::class.java))
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentMeBinding.inflate(inflater, root, false)
        return binding.getRoot()
    }

    /**
     * Ignored until viewModel is set. The show-in-feed switch passes the inverse of its checked
     * state to setVerified, and the verified-only switch passes its state unchanged to setHidden.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (viewModel != null) {
            if (buttonView === binding.switchShowInFeed) {
                viewModel!!.setVerified(!isChecked)
            } else if (buttonView === binding.switchVerifiedOnly) {
                viewModel!!.setHidden(isChecked)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        getCoinResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { onGetCoinsResult(it) })
        verifyPhotoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { onVerifyPhotoResult(it) })
    }

    /**
     * Stops the countdown, which holds a reference to binding.tvSaleEvent, so it no longer ticks
     * against a view that has been torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (saleBanner != null) {
            saleBanner!!.cancel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FetchingLocationEvent) {
        // Redraws only once fetching has finished and produced a non-empty location name. Progress
        // events and empty results are ignored.
        if (!event.isFetching && !event.newLocationName.isNullOrEmpty()) {
            showUserInfo()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        tintSwitches()
        showAppVersion()
        // Injection has to run before viewModelProvider is read on the next statement. Otherwise
        // the lateinit access throws.
        ActivitiesComponent.builder().appComponent(TwineApplication.getInstance().appComponent).build()
            .injector(EditProfileInjector(this)).injectSearchActivity(this)

        viewModel = viewModelProvider[SettingsViewModel::class.java]
        // Each hidden-data emission is pushed into toggleSubject through updateOption, which
        // starts a debounced server update.
        viewModel?.hiddenDataLiveData?.observe(getViewLifecycleOwner(), { hiddenData: SettingsViewModel.FeedSearchHiddenData ->
            updateOption(hiddenData.id, hiddenData.isHidden)
        })
        // The emitted user is not used. Any emission simply triggers a full reloadAll from
        // UserManager state.
        viewModel?.userLiveData?.observe(getViewLifecycleOwner(), { ignored: User? -> reloadAll() })
        viewModel?.settingLiveData?.observe(getViewLifecycleOwner(), { aVoid: UserSetting? -> publishSetting(aVoid) })
        viewModel?.errorLiveData?.observe(getViewLifecycleOwner(), { error: String ->
            if (error.isNotEmpty()) {
                DialogNavigator.showOkDialog(context, error, null)
            }
        })

        // A lighter refresh path that redraws only the avatar and the completion percentage.
        UserManager.refreshLiveData.observe(getViewLifecycleOwner(), {
            loadProfilePhoto()
            updateCoinsProgress()
        })

        // Called after the observers are registered, so the reload result reaches the LiveData
        // observers above.
        viewModel?.reloadUser()
        setClickListeners()

        // The user is read once here. If it is null, neither subject gets a subscriber for the
        // lifetime of this view.
        val user = UserManager.getCurrentUser()
        if (user != null) {
            // Example: toggles at 0, 200 and 400 ms send only the 400 ms value, at 900 ms.
            // switchMap drops the in-flight request when a newer value arrives. Success calls
            // onDebounceTick, and an error goes to onOptionFailed(false, message).
            toggleSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap { value: Boolean -> userService.setFeedSearchHidden(user.getId(), value) }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(Consumer<Any> { onDebounceTick() }, Consumer<Throwable> { error: Throwable -> onOptionFailed(false, TwineApplication.getInstance().retrofitHelper.getErrorMessage(error)) })

            // Same debounce-and-switch pattern for settings: only the latest UserSetting after a
            // 500 ms pause is sent. Disposal is tied to the view lifecycle's ON_DESTROY.
            settingSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap { value: UserSetting -> this.userService.updateUserSetting(value) }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(Consumer<Any> { onSettingsDebounceTick() }, Consumer<Throwable> { error: Throwable -> onSettingFailed(false, TwineApplication.getInstance().retrofitHelper.getErrorMessage(error)) })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: PowerAccountUpdatedEvent) {
        // Calls super first so the base class handling runs before the membership label is
        // redrawn.
        super.onEvent(event)
        updateMembershipStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserReloadedEvent) {
        // Besides asking for a reload, this pushes the current credits into the view model with
        // setUserCode and then redraws the coin badge from getUserNumber.
        viewModel?.reloadUser()
        val user = UserManager.getCurrentUser()
        if (user != null) {
            viewModel?.setUserCode(user.credits)
            setBadgeCount(binding.tvGetCoinsBadge, coinsBadgeCount)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DiscountRewardEvent) {
        updateRewardBanner()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FeedSearchHiddenChanged) {
        // The listener is detached around setChecked so a server-driven change does not loop back
        // through onCheckedChanged into the view model.
        binding.switchShowInFeed.setOnCheckedChangeListener(null)
        binding.switchShowInFeed.setChecked(!event.isHidden)
        binding.switchShowInFeed.setOnCheckedChangeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloadRewardVideoEvent) {
        setBadgeCount(binding.tvGetCoinsBadge, coinsBadgeCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VerificationPhotoEvent) {
        refreshVerificationStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DiscountPackageUpdateEvent) {
        updateRewardBanner()
    }

    /**
     * Becomes 0 when viewModel is null, which makes setBadgeCount hide the badge.
     */
    private val coinsBadgeCount: Int
        get() = if (viewModel == null) 0 else viewModel!!.getUserNumber()

    /**
     * Becomes false without a viewModel, so refreshUi then checks the show-in-feed switch.
     */
    private val isAutoRenewOn: Boolean
        get() = if (viewModel == null) false else viewModel!!.isVerified()

    /**
     * A successful toggle request is reported through onOptionFailed with isTick true and an empty
     * message. The view model tells success from failure by the flag.
     */
    private fun onDebounceTick() {
        onOptionFailed(true, "")
    }

    /**
     * Mirrors onDebounceTick for the settings stream.
     */
    private fun onSettingsDebounceTick() {
        onSettingFailed(true, "")
    }

    /**
     * Silently skipped when no activity is attached.
     */
    private fun refreshVerificationStatus() {
        runWithActivity { activity ->
            updateVerificationUi(this@MeFragment, activity)
        }
    }

    /**
     * The settings stream reports to the view model's reportThirdError, the option stream to
     * reportFirstError and the user stream to reportSecondError.
     */
    protected fun onSettingFailed(isTick: Boolean, error: String) {
        viewModel?.reportThirdError(isTick, error)
    }

    override fun onUserFailed(isTick: Boolean, error: String) {
        viewModel?.reportSecondError(isTick, error)
    }

    fun setInteractionListener(interactionListener: MeFragment.OnEditProfileFragmentInteraction) {
        this.interactionListener = interactionListener
    }

    /**
     * Null settings are filtered out here, so the subject never receives null.
     */
    protected fun publishSetting(settings: UserSetting?) {
        if (settings != null) {
            settingSubject.onNext(settings)
        }
    }

    override fun onOptionFailed(isTick: Boolean, error: String) {
        viewModel?.reportFirstError(isTick, error)
    }

    /**
     * optionId is ignored. Every option shares toggleSubject, so only the value is sent.
     */
    override fun updateOption(optionId: Int, value: Boolean) {
        toggleSubject.onNext(value)
    }

    private fun tintSwitches() {
        CacheFileHelper.tintSwitch(context, binding.switchShowInFeed, R.color.tw_primaryColor)
        CacheFileHelper.tintSwitch(context, binding.switchVerifiedOnly, R.color.tw_primaryColor)
    }

    /**
     * Example: a completion of 75 shows as "75%" (%% is a literal percent sign) and sets the
     * progress bar to 75.
     */
    private fun updateCoinsProgress() {
        val progress = UserManager.getProfileCompletion()
        binding.tvProfileCompletion.setText(String.format(Locale.US, "%d%%", progress))
        binding.progressProfileCompletion.setProgress(progress)
    }

    /**
     * Name and age are written only when the name is non-empty. The location line is written for
     * any non-null user. Age is just the current year minus the birth year.
     */
    private fun showUserInfo() {
        val currentUser = UserManager.getCurrentUser()
        if (currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getName())) {
                binding.tvName.setText(currentUser.getName())
                binding.tvAge.setText(String.format(Locale.getDefault(), ", %s", DateUtils2.currentYear() - currentUser.getYearOfBirth()))
            }
            // Reads the location text from AppPreferences, not from the user object.
            binding.tvLocation.setText(AppPreferences.get().getLocationText(context?.applicationContext))
        }
    }

    /**
     * Each label is a string resource directly followed by a literal, with no separator between
     * them.
     */
    private fun showAppVersion() {
        binding.tvVersionName.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.tw_setting_version_name), "7.14.1"))
        binding.tvVersionCode.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.tw_setting_version_code), "232"))
    }

    private fun refreshUi() {
        // Skipped when detached or when the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            updateCoinsProgress()
            showUserInfo()
            setBadgeCount(binding.tvGetCoinsBadge, coinsBadgeCount)
            updateMembershipStatus()
            // The switch listener stays attached here, so a change in checked state calls
            // onCheckedChanged and goes back to the view model.
            binding.switchShowInFeed.setChecked(!isAutoRenewOn)
        }
    }

    /**
     * Hides the label first so every early return leaves it hidden. It is shown only for an
     * expired power account, a non-empty discount list and no active sale. Every active
     * "power_account" discount overwrites the text, so the last match in the list wins.
     */
    private fun updateRewardBanner() {
        binding.tvDiscountReward.setVisibility(View.GONE)
        val user = UserManager.getCurrentUser()
        if (user == null || !user.isPowerAccountExpired) {
            return
        }

        val discounts = user.discounts
        if (discounts == null || discounts.isEmpty() || SaleEventManager.getInstance().isSaleEnabled()) {
            return
        }
        for (discount in user.discounts) {
            if (discount.isActive && "power_account" == discount.type) {
                binding.tvDiscountReward.setVisibility(View.VISIBLE)
                binding.tvDiscountReward.setText(discount.label)
            }
        }
    }

    /**
     * Three cases. An expired account hides the status and shows the sale banner only while a sale
     * is enabled. A lifetime account shows a fixed label. Any other account shows the parsed
     * expiry date. If parsing returns null, both views keep their previous state.
     */
    private fun updateMembershipStatus() {
        val context = context ?: return
        val user = UserManager.getCurrentUser() ?: return
        var shouldUpdateSaleBanner = false
        if (user.isPowerAccountExpired) {
            shouldUpdateSaleBanner = SaleEventManager.getInstance().isSaleEnabled()
            binding.tvMembershipStatus.setVisibility(View.GONE)
        } else if (user.isLifetimePowerAccount) {
            binding.tvDiscountReward.setVisibility(View.INVISIBLE)
            binding.tvMembershipStatus.setVisibility(View.VISIBLE)
            binding.tvMembershipStatus.setText(getString(R.string.pa_lifetime_membership))
        } else {
            // The expiry string is parsed with a zone-offset pattern and reformatted with the "MMM
            // dd, yyyy" pattern.
            val activeTo = DateUtils2.parse(user.powerAccountActiveUntil, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            if (activeTo != null) {
                binding.tvDiscountReward.setVisibility(View.INVISIBLE)
                binding.tvMembershipStatus.setVisibility(View.VISIBLE)
                binding.tvMembershipStatus.text = getString(R.string.tw_plus_me_expired, DateUtils2.format(activeTo, "MMM dd, yyyy"))
            }
        }

        if (shouldUpdateSaleBanner) {
            binding.tvSaleEvent.setVisibility(View.VISIBLE)
            val campaign = SaleEventManager.getInstance().getSaleCampaign()

            // The countdown gets the context only through a WeakReference.
            val cxt = WeakReference(context)
            // The campaign end date is passed as the countdown's analyticsName argument.
            val analyticsName = campaign.endDate
            val listener: SaleEventCountdown.OnFinishListener = object : SaleEventCountdown.OnFinishListener {
                // When the countdown finishes, the whole status is re-evaluated. If the sale is no
                // longer enabled, that hides the banner.
                override fun onFinish() {
                    updateMembershipStatus()
                }
            }
            val textView = binding.tvSaleEvent
            val template = context.getString(R.string.tw_sale_event_special_offer)
            // The previous countdown is cancelled before replacement so only one timer writes to
            // tvSaleEvent.
            saleBanner?.cancel()
            saleBanner = SaleEventCountdown(cxt, analyticsName, listener, textView, template)
            saleBanner!!.start()
        } else {
            binding.tvSaleEvent.setVisibility(View.GONE)
        }
    }

    /**
     * refreshUi, then verification, then the reward banner. updateMembershipStatus inside
     * refreshUi can set tvDiscountReward to INVISIBLE, and updateRewardBanner then sets it again.
     */
    private fun refreshAll() {
        refreshUi()
        refreshVerificationStatus()
        updateRewardBanner()
    }

    /**
     * Same as refreshAll, plus the avatar reload.
     */
    private fun reloadAll() {
        refreshAll()
        loadProfilePhoto()
    }

    private fun loadProfilePhoto() {
        // requireContext throws when the fragment is detached, so this must run while attached.
        // Skipped without a viewModel.
        if (viewModel != null && ContextUtils.isContextValid(requireContext())) {
            // Loads whatever viewModel.getUserName() returns as the image model. It is
            // center-cropped, then circle-cropped into imgAvatar, with a placeholder shown while
            // loading.
            GlideHelper.getGlide(requireContext()).asBitmap()
                .load(viewModel?.getUserName())
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.profile_place_holder)
                .into(binding.imgAvatar)
        }
    }

    /**
     * INVISIBLE rather than GONE, so the badge keeps its layout space when the count is 0 or
     * negative.
     */
    private fun setBadgeCount(view: TextView, count: Int) {
        if (count > 0) {
            view.visibility = View.VISIBLE
            view.text = count.toString()
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    private fun setClickListeners() {
        binding.layoutProfileHeader.setOnClickListener(clickListener)
        binding.btnEditProfile.setOnClickListener(clickListener)
        binding.btnVerifyPhoto.setOnClickListener(clickListener)
        binding.btnGetCoins.setOnClickListener(clickListener)
        binding.btnPowerAccount.setOnClickListener(clickListener)
        binding.btnPeopleILiked.setOnClickListener(clickListener)
        // Both switches get this fragment as their listener here. Any setChecked that changes
        // state after this point reaches onCheckedChanged.
        binding.switchVerifiedOnly.setOnCheckedChangeListener(this)
        binding.switchShowInFeed.setOnCheckedChangeListener(this)
        binding.btnAccountSettings.setOnClickListener(clickListener)
    }

    private fun onGetCoinsResult(result: ActivityResult) {
        // On RESULT_OK the badge is redrawn, and a MainActivity host with a current user gets the
        // user's credits through setViewedCount. Other result codes change nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val user = UserManager.getCurrentUser()
            setBadgeCount(binding.tvGetCoinsBadge, coinsBadgeCount)
            if (activity is MainActivity && user != null) {
                (activity as MainActivity?)!!.setViewedCount(user.credits)
            }
        }
    }

    /**
     * Verification is re-read only when the verify screen returns RESULT_OK.
     */
    private fun onVerifyPhotoResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            refreshVerificationStatus()
        }
    }

    private fun updateVerificationUi(fragment: MeFragment, activity: FragmentActivity) {
        // Does nothing without a current user.
        val user = UserManager.getCurrentUser() ?: return
        if (user.isVerified) {
            binding.btnVerifyPhoto.setVisibility(View.GONE)
            binding.imgVerified.setVisibility(View.VISIBLE)
            binding.layoutVerifiedOnly.setVisibility(View.VISIBLE)
            val setting = user.userSetting
            if (setting != null) {
                // The listener is attached, so a change in checked state here goes to
                // onCheckedChanged and then to setHidden.
                binding.switchVerifiedOnly.setChecked(setting.isRequireVerifiedPartner)
            }
            binding.tvVerifiedOnlyDescription.setVisibility(View.VISIBLE)
        } else {
            binding.btnVerifyPhoto.setVisibility(View.VISIBLE)
            binding.imgVerified.setVisibility(View.GONE)
            binding.layoutVerifiedOnly.setVisibility(View.GONE)
            binding.tvVerifiedOnlyDescription.setVisibility(View.GONE)

            val result = user.verificationResult
            // Unverified cases: no status shows the not-verified text with an arrow. Rejected adds
            // a rejected icon on the left. Scammed and pending hides the verify button. Any other
            // status leaves the previous text.
            if (result == null || result.status.isNullOrEmpty()) {
                binding.tvVerifyPhotoStatus.text = getString(R.string.tw_verify_photo_me_not_verified)
                binding.tvVerifyPhotoStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.tw_arrow_me), null)
            } else if (result.isRejected()) {
                binding.tvVerifyPhotoStatus.text = getString(R.string.tw_verify_photo_me_rejected)
                binding.tvVerifyPhotoStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.verify_photo_rejected), null, ContextCompat.getDrawable(activity, R.drawable.tw_arrow_me), null)
            } else if (user.isScammed && result.isPending()) {
                binding.btnVerifyPhoto.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments. Setup happens in the lifecycle callbacks.
         */
        fun create2(): MeFragment {
            return MeFragment()
        }
    }
}
