package com.renbera.modules.factsfamily.gradebook.db;

import javax.inject.Inject;

/**
 * Local storage for gradebook data. Nothing is stored locally yet: every screen reads from the
 * FACTS API, so this only gives the gradebook activity's module its binding.
 */
public class GradebookDao {

    /**
     * An empty constructor, so that Dagger can construct the binding.
     */
    @Inject
    public GradebookDao() {
    }
}
