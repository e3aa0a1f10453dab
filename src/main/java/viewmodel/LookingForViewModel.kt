/*
 * Holds an editable copy of the current user's feed filter (gender, distance, age range, countries
 * and visibility) and publishes each part as LiveData for a screen. loadData copies the user from
 * the repository and builds selectable gender and distance lists from the channel settings. Each
 * setter changes that copy, republishes its state and recomputes hasChangesState by comparing the
 * copy with UserManager.currentUser, the saved baseline. save sends the copy through
 * userRepository.updateUser, toggles the loading state, posts EventBus events on success and logs
 * analytics. The secondary constructor registers with EventBus, onCleared unregisters, and a
 * PowerAccountUpdatedEvent reloads everything.
 */
package viewmodel

import analytics.Analytics
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.LiveDataUtils
import app.support.AppContainer
import app.support.CacheFileHelper
import app.support.EventLiveData
import app.support.LocaleUtils
import com.mingle.twine.models.Country
import com.mingle.twine.models.User
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.eventbus.FeedUserFilterChanged
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent
import com.mingle.twine.models.eventbus.UpdateLookingForGenderEvent
import data.AppPreferences
import data.UserManager
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import user.UserRepository
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Must be built through the secondary constructor, because loadData and save use userRepository
 * and only that constructor assigns it.
 */
class LookingForViewModel(application: Application) : AndroidViewModel(application) {
	/**
	 * Both age bounds are read once in init and later clamp the loaded range in loadData.
	 */
	private val maxAgeConfig: Int
	private val minAgeConfig: Int

	/**
	 * The same list objects are wrapped in the published states, and the setters flip their
	 * selected flags in place.
	 */
	private var genders: List<LookingForGender> = emptyList()
	private var distances: List<Distance> = emptyList()

	/**
	 * Working copy of the user, null until loadData runs; every setter is a no-op on the user
	 * while it is null.
	 */
	private var currentUser: User? = null

	private val _genderState = MutableLiveData<DisplayableLookingForGenders>()
	private val _distanceState = MutableLiveData<DisplayableDistances>()
	private val _ageState = MutableLiveData<AgeRange>()
	private val _loadingState = MutableLiveData<Boolean>()
	/**
	 * Receives null after a successful save and the throwable after a failed one.
	 */
	private val errorEvent = EventLiveData<Throwable>()
	private val _hasChangesState = MutableLiveData<Boolean>()
	private val _refreshEvent = MutableLiveData<Void>()
	private val _validState = MutableLiveData<Boolean>()
	private val _visibleState = MutableLiveData<Boolean>()
	private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

	/**
	 * Fixed kilometre-to-mile pairs used by kmToMiles before it falls back to division.
	 */
	private val distanceMapping = mapOf(50 to 25, 100 to 50, 150 to 100, 400 to 250, 800 to 500)
	/**
	 * listOfNotNull gives two entries only when both users exist, so index 0 is the saved user and
	 * index 1 is the working copy. When the saved bound is null, a copy bound equal to the
	 * configured limit counts as unchanged. For example, with a saved min of null, a copy min of
	 * 18 and a minAgeConfig of 18, min1 is 0.
	 */
	private fun isAgeRangeChanged(): Boolean {
		val currentUserAg = listOfNotNull(UserManager.currentUser, currentUser)

		if (currentUserAg.size == 2) {
			val currentUserLoaded = currentUserAg[0]
			val localUserLoaded = currentUserAg[1]

			val min1 = if (currentUserLoaded.looking_for_min_age == null) {
				if (localUserLoaded.looking_for_min_age == null) 0 else if (localUserLoaded.looking_for_min_age == minAgeConfig) 0 else 1
			} else {
				if (currentUserLoaded.looking_for_min_age == localUserLoaded.looking_for_min_age) 0 else 1
			}

			val max1 = if (currentUserLoaded.looking_for_max_age == null) {
				if (localUserLoaded.looking_for_max_age == null) 0 else if (localUserLoaded.looking_for_max_age == maxAgeConfig) 0 else 1
			} else {
				if (currentUserLoaded.looking_for_max_age == localUserLoaded.looking_for_max_age) 0 else 1
			}

			// A difference in either bound alone is enough to report a change.
			return min1 != 0 || max1 != 0
		}

		return false
	}

	private fun isVisibilityChanged(): Boolean {
		val currentUserAge = listOfNotNull(UserManager.currentUser, currentUser)

		if (currentUserAge.size == 2) {
			val currentUserLoaded = currentUserAge[0]
			val localUserLoaded = currentUserAge[1]

			return currentUserLoaded.isFeedIgnoreLimitedCountries != localUserLoaded.isFeedIgnoreLimitedCountries
		}
		return false
	}

	private fun isCountriesChanged(): Boolean {
		val currentUserAge = listOfNotNull(UserManager.currentUser, currentUser)

		if (currentUserAge.size == 2) {
			val currentUserLoaded = currentUserAge[0]
			val localUserLoaded = currentUserAge[1]
			// Any difference in the country lists, as judged by CacheFileHelper.listsEqual, counts
			// as a change.
			return !CacheFileHelper.listsEqual(currentUserLoaded.looking_for_countries, localUserLoaded.looking_for_countries)
		}

		return false
	}

	private fun isLocationChanged(): Boolean {
		val currentUserAge = listOfNotNull(UserManager.currentUser, currentUser)

		if (currentUserAge.size == 2) {
			val currentUserLoaded = currentUserAge[0]
			val localUserLoaded = currentUserAge[1]
			// Compares the raw lookingFor values of the saved user and the copy.
			return !(currentUserLoaded.lookingFor == localUserLoaded.lookingFor)
		}

		return false
	}

	private fun isHiddenChanged(): Boolean {
		val currentUserAge = listOfNotNull(UserManager.currentUser, currentUser)

		if (currentUserAge.size == 2) {
			val currentUserLoaded = currentUserAge[0]
			val localUserLoaded = currentUserAge[1]
			// A null saved flag counts as changed only when the copy holds true; null or false on
			// the copy both match null.
			val hidden = if (currentUserLoaded.lookingGlobally == null) {
				localUserLoaded.lookingGlobally != null && localUserLoaded.lookingGlobally != false
			} else {
				currentUserLoaded.lookingGlobally != localUserLoaded.lookingGlobally
			}

			return hidden
		}

		return false
	}

	/**
	 * Does nothing while UserManager.currentUser is null, so hasChangesState keeps its last value.
	 */
	private fun updateSaveState() {
		UserManager.currentUser?.let {
			val locationChagned = isLocationChanged()
			// A lookingFor change alone sets the flag to true, and the remaining comparisons are
			// skipped.
			val ageChange = if (!locationChagned) {
				// True when any of distance, age range, global flag, countries or visibility
				// differs from the saved user.
				!(it.lookingForDistance == currentUser?.lookingForDistance && !isAgeRangeChanged()
						&& !isHiddenChanged() && !isCountriesChanged() && !isVisibilityChanged())
			} else {
				true
			}
			_hasChangesState.setValue(ageChange)
		}
	}

	val isUserHidden: Boolean
		get() {
			val user = currentUser
			// With no loaded copy this reports true.
			return user?.isPowerAccountExpired ?: true
		}

	private val isLookingForInvalid: Boolean
		get() {
			// A missing country list returns false at once.
			val lookingForCountries = currentUser?.looking_for_countries ?: return false

			if (!TextUtils.isEmpty(currentUser?.country_code)) {
				if (isUserHidden) {
					return false
				}
				// Only the user's own country selected counts as valid
				if (lookingForCountries.size == 1 && lookingForCountries.any { it == currentUser?.country_code }) {
					return false
				}
			}

			return true
		}

	val lookingForSummary: String
		get() {

			return currentUser?.let {
				// With an expired power account or an empty selection, the summary shows only the
				// user's own country. It shows that country only when the channel lists no limited
				// countries; otherwise it is an empty string.
				if (it.isPowerAccountExpired || CacheFileHelper.isEmpty(it.looking_for_countries)) {

					if (!hasPreferredCountries() && !TextUtils.isEmpty(it.country_code)) {
						// Locale with an empty language and the country code yields the country's
						// display name, localized to the app's language code.
						Locale("", it.country_code).getDisplayCountry(Locale(LocaleUtils.getLanguageCode(getApplication<Application>())))
					} else {
						""
					}
				} else {
					val list = ArrayList<String>()
					for (countryCode in it.looking_for_countries) {
						list.add(Locale("", countryCode).getDisplayCountry(Locale(LocaleUtils.getLanguageCode(getApplication<Application>()))))
					}
					// Selected countries are named in list order and joined with ", ".
					TextUtils.join(", ", list)
				}
			} ?: ""
		}

	private lateinit var userRepository: UserRepository

	/**
	 * Runs before the secondary constructor body, so the age bounds are set before EventBus
	 * registration.
	 */
	init {
		maxAgeConfig = AppPreferences.getInstance().getMaxAgeConfig(getApplication<Application>())
		minAgeConfig = AppPreferences.getInstance().getMinAgeConfig(getApplication<Application>())
	}

	constructor(application: Application, userRepository: UserRepository) : this(application) {
		this.userRepository = userRepository
		// register(this) here is balanced by unregister(this) in onCleared(). The init block has already run, so
		// the age config is set first.
		EventBus.getDefault().register(this)
	}

	fun loadData() {
		// Editing a copy leaves UserManager.currentUser untouched as the baseline that the change
		// checks compare against.
		currentUser = userRepository.getCurrentUserCopy()

		currentUser?.let { user ->

			val lookingForGenders: MutableList<LookingForGender>
			val availableLookingFor = user.channelSettings?.availableLookingForInfo
			// The elvis binds before the comparison, so a missing list or fewer than two options
			// gives an empty gender list with nothing to choose.
			if (availableLookingFor?.size ?: 0 < 2) {
				lookingForGenders = emptyList<LookingForGender>().toMutableList()
			} else {
				lookingForGenders = ArrayList<LookingForGender>()
				availableLookingFor?.forEach { lookingFor ->
					lookingForGenders.add(LookingForGender(lookingFor, lookingFor == currentUser?.lookingForInfo))
				}
			}

			genders = lookingForGenders
			// forceRefresh is true on a load and false when a setter republishes.
			_genderState.setValue(DisplayableLookingForGenders(true, lookingForGenders))

			val distanceSource = user.channelSettings?.feedFilterDistancesMyCountry

			val distances = if (distanceSource != null && distanceSource.isNotEmpty()) {
				// A null distance falls back to -1, so no entry is marked unless some entry equals
				// -1.
				val result = distanceSource.map { item ->
					Distance(item, item == (currentUser?.lookingForDistance ?: -1))
				}
				result

			} else {
				emptyList<Distance>()
			}

			this.distances = distances

			_distanceState.setValue(DisplayableDistances(true, distances))

			val minAge = currentUser?.looking_for_min_age ?: minAgeConfig
			val maxAge = currentUser?.looking_for_max_age ?: maxAgeConfig

			// Clamps the saved range into the configured bounds. For example, a saved min of 16
			// with a config min of 18 publishes 18.
			_ageState.setValue(AgeRange(max(minAge, this.minAgeConfig), min(maxAge, this.maxAgeConfig)))
			// Refresh is signalled after the gender, distance and age states are set, so observers
			// see the new values.
			LiveDataUtils.trigger(_refreshEvent)

			// Recomputed here and in setLookingForCountries, the two places where the country
			// selection can change.
			_validState.setValue(isLookingForInvalid)
			_visibleState.setValue(currentUser?.isFeedIgnoreLimitedCountries ?: null)
		}
	}

	/**
	 * The values are stored and published as given, with no clamping to the configured bounds.
	 */
	fun setAgeRange(minAge: Int, maxAge: Int) {
		currentUser?.looking_for_min_age = minAge
		currentUser?.looking_for_max_age = maxAge
		_ageState.setValue(AgeRange(minAge, maxAge))
		updateSaveState()
	}

	fun setDistance(distance: Int) {
		currentUser?.lookingForDistance = distance
		// Marks every entry whose distance equals the argument; if none matches, all entries end
		// unselected.
		for (d in distances) {
			d.selected = d.distance == distance
		}
		_distanceState.setValue(DisplayableDistances(false, distances))
		updateSaveState()
	}

	/**
	 * Only the country codes are kept. The save state, refresh and validity are still updated when
	 * no copy is loaded.
	 */
	fun setLookingForCountries(lookingForCountries: List<Country>) {
		currentUser?.let { user ->
			user.looking_for_countries = ArrayList(lookingForCountries.map { it.code })
		}
		updateSaveState()
		LiveDataUtils.trigger(_refreshEvent)
		_validState.setValue(isLookingForInvalid)
	}

	fun setVisible(visible: Boolean) {
		currentUser?.isFeedIgnoreLimitedCountries = visible
		_visibleState.setValue(visible)
		updateSaveState()

	}

	/**
	 * The selection is applied only when the channel offers looking-for options, but the save
	 * state is recomputed either way.
	 */
	fun setLookingForGender(selectedLookingForGender: UserProfileProperty) {
		currentUser?.let { user ->
			if (user.channelSettings != null && user.channelSettings!!.availableLookingForInfo != null) {
				currentUser!!.lookingFor = selectedLookingForGender.value
				currentUser!!.lookingForInfo = selectedLookingForGender

				for (lookingFor in genders) {
					// Selection is by UserProfileProperty equality with the chosen value.
					lookingFor.selected = lookingFor.value == selectedLookingForGender
				}

				_genderState.setValue(DisplayableLookingForGenders(false, genders))
			}
		}

		updateSaveState()
	}

	fun save() {
		currentUser?.let { user ->
			val locationChanged = isLocationChanged()
			// locationChanged is evaluated when save is called and read later in the success
			// callback. doOnEach clears the loading flag on any notification, whether success or
			// error.
			compositeDisposable.add(userRepository.updateUser(user).doOnSubscribe { this@LookingForViewModel._loadingState.setValue(true) }
			.doOnEach { this@LookingForViewModel._loadingState.setValue(false) }
			.subscribe({
				if (locationChanged) {
					EventBus.getDefault().post(UpdateLookingForGenderEvent())
				}

				EventBus.getDefault().post(FeedUserFilterChanged())
				AppContainer.getInstance().setFeedFilterChanged(true)
				// A null error tells observers that the update succeeded.
				errorEvent.setValue(null)
			}) { throwable -> errorEvent.setValue(throwable) })

			// Logged right after subscribing, without waiting for the result. For example, a
			// distance of 50 and ages 18 and 40 log "50km" and "18-40".
			val distance = String.format(Locale.US, "%d%s", user.lookingForDistance, "km")
			val age = String.format(Locale.US, "%d-%d", user.looking_for_min_age, user.looking_for_max_age)
			Analytics.logLookingForFilter(distance, age)
		}
	}

	/**
	 * Disposing cancels an in-flight update, so its callbacks no longer touch state after
	 * clearing.
	 */
	override fun onCleared() {
		compositeDisposable.dispose()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Delivered on the main thread; reloading replaces the working copy, so unsaved edits are
	 * discarded.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: PowerAccountUpdatedEvent?) {
		loadData()
		LiveDataUtils.trigger(_refreshEvent)
	}

	val validState: MutableLiveData<Boolean>
		get() = _validState

	val refreshEvent: LiveData<Void>
		get() = _refreshEvent

	val genderState: LiveData<DisplayableLookingForGenders>
		get() = _genderState

	val maxAge: Int
		get() = maxAgeConfig

	val minAge: Int
		get() = minAgeConfig

	val loadingState: LiveData<Boolean>
		get() = _loadingState

	val ageState: LiveData<AgeRange>
		get() = _ageState

	val hasChangesState: LiveData<Boolean>
		get() = _hasChangesState

	fun hasPreferredCountries(): Boolean {
		val limitedCountries = currentUser?.channelSettings?.limitedCountries
		return limitedCountries != null && !limitedCountries.isEmpty()
	}

	/**
	 * Listed values map exactly, for example 150 to 100. Others are divided by 1.6 and truncated,
	 * so 200 gives 125 and 30 gives 18.
	 */
	fun kmToMiles(km: Int): Int {
		return distanceMapping.get(km) ?: ((km / 1.6).toInt())
	}

	val distanceState: LiveData<DisplayableDistances>
		get() = _distanceState

	/**
	 * True only when the channel settings list at least one available country.
	 */
	fun hasDistanceSettings(): Boolean {
		val availableCountries = currentUser?.channelSettings?.availableCountries
		return availableCountries != null && !availableCountries.isEmpty()
	}

	val errorState: LiveData<Throwable>
		get() = errorEvent

	val visibleState: MutableLiveData<Boolean>
		get() = _visibleState

	/**
	 * Returns the copy's own list when one exists, so changes to it alter the working copy.
	 */
	val lookingForCountries: ArrayList<String>
		get() {
			val lookingForCountries = currentUser?.looking_for_countries
			return if (lookingForCountries != null) {
				lookingForCountries
			} else {
				ArrayList<String>()
			}

		}


	/**
	 * Value equality lets LiveData observers compare ranges by their bounds instead of by
	 * identity.
	 */
	class AgeRange {
		val minAge: Int
		val maxAge: Int

		constructor(minAge: Int, maxAge: Int) {
			this.minAge = minAge
			this.maxAge = maxAge
		}

		override fun equals(obj: Any?): Boolean {
			when {
				this === obj -> return true
				obj !is AgeRange -> return false
				minAge != obj.minAge -> return false
				maxAge != obj.maxAge -> return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = minAge
			result = 31 * result + maxAge
			return result
		}

		override fun toString(): String {
			return "Age(minAge=$minAge, maxAge=$maxAge)"
		}
	}


	/**
	 * forceRefresh takes part in equality, so a load and a setter update with the same list are
	 * not equal.
	 */
	class DisplayableDistances {
		val forceRefresh: Boolean
		val distances: List<Distance>

		constructor(forceRefresh: Boolean, distances: List<Distance>) {
			this.forceRefresh = forceRefresh
			this.distances = distances
		}

		override fun equals(obj: Any?): Boolean {
			when {
				this === obj -> return true
				obj !is DisplayableDistances -> return false
				forceRefresh != obj.forceRefresh -> return false
				distances != obj.distances -> return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = if (forceRefresh) 1 else 0
			result = 31 * result + distances.hashCode()
			return result
		}

		override fun toString(): String {
			return "DisplayableDistance(forceRefresh=$forceRefresh, distances=$distances)"
		}
	}


	class DisplayableLookingForGenders {
		val forceRefresh: Boolean
		val lookingForGenders: List<LookingForGender>

		constructor(forceRefresh: Boolean, lookingForGenders: List<LookingForGender>) {
			this.forceRefresh = forceRefresh
			this.lookingForGenders = lookingForGenders
		}

		override fun equals(obj: Any?): Boolean {
			when {
				this === obj -> return true
				obj !is DisplayableLookingForGenders -> return false
				forceRefresh != obj.forceRefresh -> return false
				lookingForGenders != obj.lookingForGenders -> return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = if (forceRefresh) 1 else 0
			result = 31 * result + lookingForGenders.hashCode()
			return result
		}

		override fun toString(): String {
			return "DisplayableLookingForGender(forceRefresh=$forceRefresh, lookingForGenders=$lookingForGenders)"
		}
	}


	/**
	 * Equality and hash include selected, which setGender changes in place on the published
	 * instances.
	 */
	class LookingForGender {
		val value: UserProfileProperty
		var selected: Boolean = false

		constructor(value: UserProfileProperty, selected: Boolean) {
			this.value = value
			this.selected = selected
		}

		override fun equals(obj: Any?): Boolean {
			when {
				this === obj -> return true
				obj !is LookingForGender -> return false
				value != obj.value -> return false
				selected != obj.selected -> return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = value.hashCode()
			result = 31 * result + if (selected) 1 else 0
			return result
		}

		override fun toString(): String {
			return "LookingForGender(value=$value, selected=$selected)"
		}
	}


	/**
	 * Equality and hash include selected, which setDistance changes in place on the published
	 * instances.
	 */
	class Distance {
		val distance: Int
		var selected: Boolean = false

		constructor(distance: Int, selected: Boolean) {
			this.distance = distance
			this.selected = selected
		}

		override fun equals(obj: Any?): Boolean {
			when {
				this === obj -> return true
				obj !is Distance -> return false
				distance != obj.distance -> return false
				selected != obj.selected -> return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = distance
			result = 31 * result + if (selected) 1 else 0
			return result
		}

		override fun toString(): String {
			return "Distance(distance=$distance, selected=$selected)"
		}
	}
}
