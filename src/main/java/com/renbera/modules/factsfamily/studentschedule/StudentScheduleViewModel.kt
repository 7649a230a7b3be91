package com.renbera.modules.factsfamily.studentschedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renbera.general.api.Status
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.factsfamily.StudentViewModel
import com.renbera.modules.factsfamily.api.FactsApiService
import com.renbera.modules.factsfamily.api.StudentScheduleApiService
import com.renbera.modules.factsfamily.api.model.studentschedule.ScheduleDay
import com.renbera.modules.factsfamily.api.model.studentschedule.StudentSchedule
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The student schedule screen's state: on top of the school and student choice, the selected
 * student's schedules, and the schedule and day shown.
 */
class StudentScheduleViewModel @Inject constructor(
    factsApiService: FactsApiService,
    private val scheduleApiService: StudentScheduleApiService,
    appSetupManager: AppSetupManager,
    chatManager: ChatManager
) : StudentViewModel(factsApiService, appSetupManager, chatManager) {

    /**
     * SupervisorJob keeps one failed load from cancelling later ones; Main makes the LiveData
     * writes below happen on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _schedules = MutableLiveData<List<StudentSchedule>>()
    val schedules: LiveData<List<StudentSchedule>> = _schedules

    /**
     * Null means no schedule is chosen.
     */
    val selectedSchedule = MutableLiveData<StudentSchedule?>()

    /**
     * Null means no day is chosen.
     */
    val selectedDay = MutableLiveData<ScheduleDay?>()

    /**
     * Loads the student's schedules for the given school year and term; the request blocks, so it
     * runs off the main thread.
     */
    fun getScheduleForStudentWithId(studentId: String, schoolYearId: Int, termId: Int) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                scheduleApiService.getStudentClassSchedule(studentId, schoolYearId, termId)
            }
            // On an error the message is shown, and the schedules are still set below, so
            // observers always get a value.
            if (result != null && result.status == Status.ERROR) {
                errorMessage.value = "Whoops, looks like something went wrong connecting to Family Portal. Please try again later."
            }
            // A null result, or one with no data, gives an empty list, never null.
            _schedules.value = result?.data?.schedules ?: emptyList()
        }
    }

    override fun onCleared() {
        // Cancels any load still running, so nothing writes to LiveData after the view model is
        // cleared.
        scope.cancel()
    }
}
