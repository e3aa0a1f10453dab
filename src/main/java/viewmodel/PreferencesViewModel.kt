package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.mingle.twine.models.User
import user.UserRepository

/**
 * Holds a copy of the current user for the preference sheets.
 */
class PreferencesViewModel(application: Application, private val userRepository: UserRepository) : AndroidViewModel(application) {

    val user: MutableLiveData<User> = MutableLiveData(userRepository.getCurrentUserCopy() ?: User())
}
