package com.renbera.modules.ccb.model.events;

import java.io.Serializable;

/**
 * An event attendance record; CCBEventsActivity declares a list of them but fills none yet.
 */
public class Attendance implements Serializable {
}
