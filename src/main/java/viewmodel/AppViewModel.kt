/*
 * An empty AndroidViewModel that holds no state beyond the Application.
 */
package viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class AppViewModel constructor(application: Application) : AndroidViewModel(application) {
}
