package com.renbera.modules.factsfamily.gradebook;

import com.renbera.modules.factsfamily.api.GradebookApiService;
import com.renbera.modules.factsfamily.api.model.Course;
import com.renbera.modules.factsfamily.api.model.CourseDetail;
import com.renbera.modules.factsfamily.api.model.Student;

import io.reactivex.Observer;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Gradebook data from the FACTS API: the parent's students, a term's courses and one course's
 * assignments.
 */
public class GradebookRepository {

    /** The course list of a term covers every course group. */
    private static final int ALL_COURSE_GROUPS = 0;

    /**
     * Supplied by injection; every request goes through this service.
     */
    private final GradebookApiService apiService;

    @Inject
    public GradebookRepository(GradebookApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The parent's students arrive through the observer, not as a return value.
     */
    public void fetchStudentInfos(Observer<List<Student>> observer) {
        apiService.getStudentInfos(observer);
    }

    /**
     * The student's courses in the given school year and term. The school is implied by the
     * student's id, which is per school.
     */
    public void getTermCourses(String districtSchoolId, int yearId, int termId, int studentId, Observer<List<Course>> observer) {
        // The student id is sent as text; ALL_COURSE_GROUPS (0) asks for every course group.
        apiService.getStudentClasses(observer, String.valueOf(studentId), yearId, termId, ALL_COURSE_GROUPS);
    }

    /**
     * The assignments of one course, which carries its own year, term, course group and grading
     * period.
     */
    public void getCourseDetail(Course course, int studentId, Observer<CourseDetail> observer) {
        // Year, term, course group and grading period come from the course itself, not from the
        // caller.
        apiService.getStudentCourseInfo(observer, String.valueOf(studentId), course.yearId, course.termId, course.cgIndex, course.pgIndex);
    }

    /**
     * The average as a percentage with one decimal, e.g. "93.5%", or "" when none is entered.
     */
    public static String getGradeAverageDisplayString(Double average) {
        // Callers treat the empty string as "no average".
        if (average == null) return "";
        // Uses the device locale's decimal separator, e.g. 93.46 gives "93.5%" or "93,5%"; %% is a
        // literal percent sign.
        return String.format(Locale.getDefault(), "%.1f%%", average);
    }
}
