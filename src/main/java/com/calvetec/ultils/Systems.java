/*
 * Set once in the constructor and only read afterwards; FragSystems builds four of these from
 * Build fields.
 */
package com.calvetec.ultils;

/**
 * One system detail: its title and its values.
 */
public class Systems {
    
    private String title;
    private String values;
    
    public Systems(String title, String values) {
        this.title = title;
        this.values = values;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getValues() {
        return values;
    }
}
