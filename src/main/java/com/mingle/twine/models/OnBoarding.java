/*
 * Gson-filled onboarding settings: a button list, age range text, allowed gender and looking-for
 * values, and two autocomplete-search thresholds. The snake_case field names are matched to JSON
 * keys as written, and a missing key leaves the lists and string null and the ints 0. The getters
 * return the stored lists themselves, so a caller's changes alter this object.
 */
package com.mingle.twine.models;

import java.util.ArrayList;

public class OnBoarding {

    public static final String TYPE_GOOGLE = "google";
    public static final String TYPE_EMAIL = "email";

    private ArrayList<String> onboarding_buttons;
    private String age_range;
    private ArrayList<String> available_gender;
    private ArrayList<String> available_looking_for;

    private int pause_time_to_trigger_autocomplete_search;
    private int min_length_to_trigger_autocomplete_search;

    public ArrayList<String> getOnboardingButtons() {
        return onboarding_buttons;
    }

    public String getAgeRange() {
        return age_range;
    }


    public ArrayList<String> getAvailableGender() {
        return available_gender;
    }

    public ArrayList<String> getAvailableLookingFor() {
        return available_looking_for;
    }

    public int getPauseTimeToTriggerAutocompleteSearch() {
        return pause_time_to_trigger_autocomplete_search;
    }

    public int getMinLengthToTriggerAutocompleteSearch() {
        return min_length_to_trigger_autocomplete_search;
    }
}
