package com.mingle.twine.models;

import java.io.Serializable;

/**
 * A country in the picker: code is its two-letter code (also its id), numericCode its dial code.
 * checked is its mark, which the adapter reads as checked and the picker as selected. The selected
 * list is handed back in an intent, hence Serializable.
 */
public class Country implements Serializable {
    private String name;
    private String code;
    private String numericCode;
    private boolean checked;

    public String getId() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDialCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }
}
