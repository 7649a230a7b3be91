package com.renbera.modules.factsfamily

import androidx.lifecycle.MutableLiveData
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.factsfamily.api.FactsApiService
import com.renbera.modules.factsfamily.api.model.School
import com.renbera.modules.factsfamily.api.model.Student
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

open class StudentViewModel @Inject constructor(
    private val apiService: FactsApiService,
    appSetupManager: AppSetupManager,
    chatManager: ChatManager
) :
    FeatureViewModel(appSetupManager, chatManager) {

    @JvmField
    var studentsList: MutableLiveData<List<Student>> = MutableLiveData()
    @JvmField
    var studentsBySchool: MutableLiveData<Map<String, List<Student>>> =
        MutableLiveData<Map<String, List<Student>>>(HashMap())
    @JvmField
    var schools: MutableLiveData<Map<String, School>> =
        MutableLiveData<Map<String, School>>(HashMap())
    @JvmField
    var selectedSchool: MutableLiveData<School?> = MutableLiveData()
    @JvmField
    var errorMessage: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var shouldScroll: Boolean = true
    /**
     * -1 means no student is selected; selectStudentAtPosition ignores a position equal to this,
     * so it must be reset before the same index can be chosen again.
     */
    @JvmField
    var selectedStudentPosition: Int = -1
    /**
     * Reset to -1 whenever a different student is selected, so choices made for the last student
     * do not carry over.
     */
    var selectedSchoolPosition: Int = -1
        protected set
    var selectedTermPosition: Int = -1
        protected set
    @JvmField
    var selectedStudent: MutableLiveData<Student> = MutableLiveData()

    fun fetchStudentInfo() {
        apiService.getStudentInfos(object : Observer<List<Student>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(students: List<Student>) {
                // Break students into map of key -> school name and value -> list of students for schools
                val studentMap = HashMap<String, ArrayList<Student>>()
                // Keeps records of all schools associated with all students
                val schoolHashMap = HashMap<String, School>()
                // Build hashmap with school code as key of School
                for (s in students) {
                    if (s != null && s.schools != null) {
                        for (school in s.schools!!) {
                            // Throws on a null school entry or a null school code, ending the
                            // whole mapping; schools sharing a code keep the last one seen.
                            schoolHashMap.put(school?.schoolCode!!, school)
                            // Check if school exists as a key in the hash map of school names
                            if (studentMap.containsKey(school?.schoolName)) {
                                studentMap[school?.schoolName]?.add(s)
                            } else if (school?.schoolName != null) {
                                val studentList = ArrayList<Student>()
                                studentList.add(s)
                                studentMap[school.schoolName] = studentList
                            }
                        }
                    }
                }
                // schools is posted before studentsBySchool, so a lookup by code started from that
                // update can still read the previous grouping.
                schools.setValue(schoolHashMap)
                studentsBySchool.setValue(studentMap)
            }

            override fun onError(e: Throwable) {
                errorMessage.setValue("Whoops, looks like something went wrong connecting to Family Portal. Please try again later.")
            }

            override fun onComplete() {

            }

        })
    }

    fun selectStudentAtPosition(position: Int) {
        if (studentExistsForPosition(position) && selectedStudentPosition != position) {
            val student = studentsList.getValue()!!
                .get(position) // Extract the student from the list of students and set it as the selected student
            selectedStudent.setValue(student)
            selectedStudentPosition = position
            selectedSchoolPosition = -1
            selectedTermPosition = -1
        }
    }

    private fun studentExistsForPosition(position: Int): Boolean {
        // Bounds and null checks prevent an index error when the list is empty or replaced between
        // a selection and its use.
        return studentsList.getValue() != null && position >= 0 && position < studentsList.getValue()!!.size && studentsList.getValue()!!
            .get(position) != null
    }

    fun selectSchoolBySchoolCode(schoolCode: String) {
        // Set the selected school and clear any previously selected student
        // Selected student is cleared in case the student in the new selected school didn't have the same index as the student in the previous list
        selectedStudentPosition = -1
        selectedSchool.setValue(schools.getValue()?.get(schoolCode))
        // An unknown code gives a null school and a null student list; the slider's list observer
        // ignores null, so the old students stay on screen.
        studentsList.setValue(studentsBySchool.getValue()?.get(selectedSchool.getValue()?.schoolName))
    }

}
