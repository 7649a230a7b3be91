package com.renbera.modules.factsfamily.gradebook.viewmodel;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.viewmodels.FeatureViewModel;
import com.renbera.modules.chat.ChatManager;
import com.renbera.modules.factsfamily.api.model.Assignment;
import com.renbera.modules.factsfamily.api.model.Course;
import com.renbera.modules.factsfamily.api.model.CourseDetail;
import com.renbera.modules.factsfamily.api.model.School;
import com.renbera.modules.factsfamily.api.model.Student;
import com.renbera.modules.factsfamily.api.model.Term;
import com.renbera.modules.factsfamily.gradebook.GradebookRepository;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the gradebook selection chain student, school, term and course as LiveData, plus the list
 * positions the user last picked so a repeat pick does nothing.
 */
public class GradebookViewModel extends FeatureViewModel {
    private final static String TAG = GradebookViewModel.class.getSimpleName();

    //Initialize observable data.
    public MutableLiveData<List<Student>> studentsList = new MutableLiveData<>();
    public MutableLiveData<Student> selectedStudent = new MutableLiveData<>();
    public MutableLiveData<School> selectedSchool = new MutableLiveData<>();
    public MutableLiveData<Term> selectedTerm = new MutableLiveData<>();
    public MutableLiveData<String> gradeLevel = new MutableLiveData<>();
    public MutableLiveData<Course> selectedCourse = new MutableLiveData<>();
    public MutableLiveData<CourseDetail> courseDetail = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Assignment> selectedAssignment = new MutableLiveData<>();

    //--------------------------------Repository for getting data from the FACTS API.
    private GradebookRepository gradebookRepository;

    //--------------------------------Store last selected positions.
    private int selectedStudentPosition = -1;
    private int selectedSchoolPosition = -1;
    private int selectedTermPosition = -1;

    @Inject
    GradebookViewModel(AppSetupManager appSetupManager, ChatManager chatManager, GradebookRepository gradebookRepository){
        super(appSetupManager, chatManager);

        //--------------------------------Add reference to gradebook repository.
        this.gradebookRepository = gradebookRepository;
    }

    //--------------------------------Call for the student list and log when it returns.
    public void getStudentInfo() {
        gradebookRepository.fetchStudentInfos(new Observer<List<Student>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<Student> students) {
                Log.d(TAG,"Students list returned");
                studentsList.setValue(students);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                errorMessage.setValue("Whoops, looks like something went wrong connecting to Family Portal. Please try again later.");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //--------------------------------Call for the student list.
    public void fetchStudentInfo() {
        gradebookRepository.fetchStudentInfos(new Observer<List<Student>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                //TODO: Store the disposable to cancel if needed.
            }

            @Override
            public void onNext(@NonNull List<Student> students) {
                studentsList.setValue(students);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                errorMessage.setValue("Whoops, looks like something went wrong connecting to Family Portal. Please try again later.");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //--------------------------------When a student has been selected, select the student and start loading the school list.
    public void selectStudentAtPosition(int position) {
        // A repeat pick of the current position is ignored, so the student LiveData does not fire
        // again and the school and term positions are kept.
        if(studentExistsForPosition(position) && selectedStudentPosition != position) {
            //--------------------------------Store last selected student position.
            selectedStudentPosition = position;

            //--------------------------------Reset the schools list view and term list view when selecting a new student.
            selectedSchoolPosition = -1;
            // Clearing both lower positions makes the next school or term pick at any index count
            // as new, even index 0 under a different student.
            selectedTermPosition = -1;

            //Set the selected student. Its observers pick the school and term at once, so the
            // positions above are stored first.
            selectedStudent.setValue(studentsList.getValue().get(position));
        }
    }

    //--------------------------------When a school has been selected, select it and load the terms list.
    public void selectSchoolAtPosition(int position) {
        // This check dereferences selectedStudent schools, so a student must be selected before a
        // school can be.
        if(schoolExistsForPosition(position) && selectedSchoolPosition != position) {
            //--------------------------------Store last selected school position.
            selectedSchoolPosition = position;
            // A new school's terms start unpicked, as a new student's do.
            selectedTermPosition = -1;

            selectedSchool.setValue(selectedStudent.getValue().schools.get(position));
        }
    }

    //--------------------------------Select the selected school's default term.
    public void selectDefaultTerm() {
        // Throws if no school is selected yet, and selects nothing when no term in the list
        // matches the default term id.
        int termId = selectedSchool.getValue().pwDefaultTermId;

        for(int i=0; i<selectedSchool.getValue().terms.size(); i++) {
            if(termId == selectedSchool.getValue().terms.get(i).termId) {
                selectTermAtPosition(i);

                break;
            }
        }
    }

    //--------------------------------When a term is selected, select the term and start the course load.
    public void selectTermAtPosition(int position) {
        // A position equal to the stored one is skipped, so picking the same term again neither
        // fires selectedTerm nor fetches courses.
        if(termExistsForPosition(position) && selectedTermPosition != position) {
            //--------------------------------Store last selected term position.
            selectedTermPosition = position;

            //Set the term for the course load.
            selectedTerm.setValue(selectedSchool.getValue().terms.get(position));

            //--------------------------------If term course list was already loaded, just select it again without hitting the API.
            if(selectedTerm.getValue().courses.size() == 0) {
                // An empty course list is the only sign of an unloaded term, so a term whose fetch
                // returned no courses is fetched again each time it is picked.
                fetchTermInfo();
            } //Else, the term courses were already loaded and stored. Just reload now.
        }
    }

    //--------------------------------Call for course/assignment list.
    public void fetchTermInfo() {
        // All four values must already be selected, otherwise getValue returns null here and this
        // throws before any request is made.
        String districtSchoolId = selectedSchool.getValue().schoolCode;
        int yearId = selectedTerm.getValue().yearId;
        int termId = selectedTerm.getValue().termId;
        int studentId = selectedStudent.getValue().studentId;
        final Term requestedTerm = selectedTerm.getValue();

        gradebookRepository.getTermCourses(districtSchoolId, yearId, termId, studentId, new Observer<List<Course>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                //TODO: Store the disposable to cancel if needed.
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(@NonNull List<Course> courses) {
                //Add the courses to the requested term.
                requestedTerm.courses = courses;
                // The courses are written into the Term object in place, and setting the same
                // object again is what makes observers see the new list.
                if(selectedTerm.getValue() == requestedTerm) {
                    selectedTerm.setValue(requestedTerm);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                errorMessage.setValue("Whoops, looks like something went wrong connecting to Family Portal. Please try again later.");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //--------------------------------Verify that the given student position exists.
    private boolean studentExistsForPosition(int studentPosition) {
        // A negative position passes the size check and then makes get throw, so callers must not
        // pass the -1 used for no selection.
        return studentsList.getValue() != null &&
            studentPosition < studentsList.getValue().size() &&
            studentsList.getValue().get(studentPosition) != null;
    }

    //--------------------------------Verify that the given school position exists.
    private boolean schoolExistsForPosition(int schoolPosition) {
        return selectedStudent.getValue() != null &&
            schoolPosition < selectedStudent.getValue().schools.size() &&
            selectedStudent.getValue().schools.get(schoolPosition) != null;
    }

    //--------------------------------Verify that the given term position exists.
    private boolean termExistsForPosition(int termPosition) {
        return selectedSchool.getValue() != null &&
            termPosition < selectedSchool.getValue().terms.size() &&
            selectedSchool.getValue().terms.get(termPosition) != null;
    }

    //--------------------------------Load the course detail.
    public void getCourseDetail(Course course, int studentId) {
        gradebookRepository.getCourseDetail(course, studentId, new Observer<CourseDetail>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                //TODO: Store the disposable to cancel if needed.
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(@NonNull CourseDetail newCourseDetail) {
                Log.d(TAG, "Retrieved course detail");
                courseDetail.setValue(newCourseDetail);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                errorMessage.setValue("Whoops, looks like something went wrong connecting to Family Portal. Please try again later.");
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "Retrieved course detail COMPLETE");

            }
        });
    }

    //--------------------------------Return the selected student also their grade level.
    public String getStudentNameAndGrade() {
        // With no student selected the result starts from an empty name, so with only a school set
        // it reads as " - " followed by the grade level.
        String firstName = "";

        if(selectedStudent.getValue() != null) {
            firstName = selectedStudent.getValue().firstName;
        }

        if(selectedSchool.getValue() != null) {
            return firstName + " - " + selectedSchool.getValue().gradeLevel;
        }

        return firstName;
    }

    //--------------------------------Reset the error message.
    public void resetErrorMessage() {
        // The error is cleared by setting an empty string rather than null, so observers must
        // treat "" as no error.
        errorMessage.setValue("");
    }

    //--------------------------------Reset the selected student, school, and term positions.
    public void resetSelections() {
        // Only the stored positions are cleared, the selected LiveData values are left alone, so
        // the next pick at any index is treated as new.
        selectedStudentPosition = -1;
        selectedSchoolPosition = -1;
        selectedTermPosition = -1;
    }

    //--------------------------------Return the selected student position.
    public int getSelectedStudentPosition() {
        return selectedStudentPosition;
    }

    //--------------------------------Return the selected school position.
    public int getSelectedSchoolPosition() {
        return selectedSchoolPosition;
    }

    //--------------------------------Return the selected term position.
    public int getSelectedTermPosition() {
        return selectedTermPosition;
    }
}
