package com.alvovan.lib.enums

import androidx.annotation.StringRes
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

/**
 * Who uses the app; id is the server's user_type_id. UNDEFINED means not chosen yet, UNKNOWN an
 * id this app does not know.
 */
enum class UserType(val id: Int, @StringRes val resId: Int) {
    UNDEFINED(-1, R.string.value_user_type_undefined),
    UNKNOWN(0, R.string.value_user_type_unknown),
    PARENT(1, R.string.value_user_type_parent),
    TEACHER(2, R.string.value_user_type_teacher),
    STUDENT(3, R.string.value_user_type_student),
    SLP(4, R.string.value_user_type_slp),
    OTHER(5, R.string.value_user_type_other);

    companion object {
        @JvmStatic
        fun get(id: Int): UserType = values().firstOrNull { it.id == id } ?: UNKNOWN

        fun getLabel(id: Int): String = AlvoVanApplication.getStr(get(id).resId)

        // SLP: speech-language pathologist.
        fun isStudentTeacherOrSLP(id: Int?): Boolean = id == STUDENT.id || id == TEACHER.id || id == SLP.id
    }
}
