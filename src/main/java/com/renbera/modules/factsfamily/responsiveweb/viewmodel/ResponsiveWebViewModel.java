package com.renbera.modules.factsfamily.responsiveweb.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * The address of the FACTS responsive web page that the screen shows.
 */
public class ResponsiveWebViewModel extends ViewModel {

    /**
     * Empty until an address is set; the fragment ignores null.
     */
    private final MutableLiveData<String> responsiveWebUrl = new MutableLiveData<>();

    @Inject
    public ResponsiveWebViewModel() {
    }

    /**
     * Mutable, so the activity can set the address and the fragment can observe it.
     */
    public MutableLiveData<String> getResponsiveWebUrl() {
        return responsiveWebUrl;
    }
}
