/*
 * Stores its three values once in the constructor and offers only getters, so a reading never
 * changes after it is built.
 */
package com.calvetec.ultils;

/**
 * One battery reading: its icon, its title and its value.
 */
public class Info {
    
    private int icon;
    private String title;
    private String value;
    
    public Info(int icon, String title, String value) {
        this.icon = icon;
        this.title = title;
        this.value = value;
    }
    
    public int getIcon() {
        return icon;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getValue() {
        return value;
    }
}
