/*
 * Root object of the setup: its id, its configuration and its top-level features. Each part has a
 * setter, so it can be built or replaced after parsing.
 */
package com.renbera.general.appsetup.models;

import com.renbera.modules.appsearch.AppObject;

import java.util.List;

/**
 * The app setup that the platform server sends: its configuration and features.
 */
public class AppSetup {
    private String id;
    private AppConfiguration configuration;
    private List<AppFeature> features;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    public List<AppFeature> getFeatures() {
        return features;
    }

    public void setFeatures(List<AppFeature> features) {
        this.features = features;
    }

    public AppObject toAppObject() {
        // Only the id is copied into the new AppObject; the configuration and features are not
        // carried over.
        AppObject app = new AppObject();
        app.setAppId(id);
        return app;
    }
}
