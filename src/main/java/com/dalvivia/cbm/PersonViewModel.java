/*
 * Exposes a PersonResult to data binding as a name and an age text, returning empty strings while
 * no person is set and writing edits back into the person. setPerson refreshes both bound values.
 */
package com.dalvivia.cbm;

import android.databinding.Bindable;
import android.text.TextUtils;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.PersonResult;

public class PersonViewModel extends ImageInfoModel {
    private PersonResult person;

    public PersonResult getPerson() {
        return person;
    }

    public void setPerson(PersonResult person) {
        this.person = person;
        // notifyPropertyChanged receives the ids of both bound getters whenever the person is replaced, null included.
        notifyPropertyChanged(ResourceIds.name);
        notifyPropertyChanged(ResourceIds.age);
    }

    @Bindable
    public String getName() {
        return person == null ? "" : person.getName();
    }

    @Bindable
    public String getAgeText() {
        return person == null ? "" : String.valueOf(person.getAge());
    }

    public void setAgeText(String text) {
        // A person must already be set. Empty text stores age 0, "42" stores 42, and text that is
        // not an integer makes Integer.valueOf throw.
        person.setAge(TextUtils.isEmpty(text) ? 0 : Integer.valueOf(text));
    }

    public void setName(String name) {
        person.setName(name);
    }

}
