package com.renbera.json;

/**
 * A module detail as MyModule rebuilds it: its type and values.
 */
public class ModuleDetail {
    /**
     * Both are null until set.
     */
    private String type;
    private ModuleDetailValues values;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ModuleDetailValues getValues() {
        return values;
    }

    public void setValues(ModuleDetailValues values) {
        this.values = values;
    }
}
