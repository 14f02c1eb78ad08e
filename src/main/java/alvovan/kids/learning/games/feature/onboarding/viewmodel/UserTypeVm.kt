package alvovan.kids.learning.games.feature.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.utils.AgeLanguageUtils

/**
 * The user type picked on the user type screen. The choice is stored locally at once, which is
 * what the next button checks.
 */
class UserTypeVm : ViewModel() {

    private val selectedType = MutableLiveData<UserType>()

    /**
     * Emits once a type is picked.
     */
    val typeSelected: LiveData<UserType> = selectedType

    fun setSelectedType(type: UserType) {
        AgeLanguageUtils.setSelectedType(type.id)
        selectedType.value = type
    }

    fun getTypeLiveData(type: UserType): LiveData<Boolean> = Transformations.map(selectedType) { it == type }
}
