package com.renbera.modules.ccb.model.events;

import java.io.Serializable;

/**
 * A CCB individual: the signed-in person, or the data typed into the signup and password-reset
 * forms.
 */
public class User implements Serializable {
    /**
     * Sign-in fills only full_name, first_name, last_name and email.
     */
    public String name;
    public String full_name;
    public String email;
    public String first_name;
    public String last_name;
    public String contact_phone;
}
