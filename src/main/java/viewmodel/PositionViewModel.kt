/*
 * Holds a mutable integer position, starting at 0, for this view model's lifetime.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PositionViewModel : AndroidViewModel {
    var position: Int = 0

    constructor(application: Application) : super(application)
}
