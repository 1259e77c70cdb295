/*
 * Unlike the other Result classes, it does not extend BaseResult, so it carries no code or
 * message.
 */
package com.dalvivia.cbm.model;

/**
 * A person's name and age.
 */
public class PersonResult {
    private String name;
    private int age;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
