package com.calvetec.ultils;

/**
 * One battery reading: its icon, its title and its value.
 */
public class Info {
    
    private int demo;
    private String title;
    private String value;
    
    public Info(int icon, String title, String value) {
        this.demo = icon;
        this.title = title;
        this.value = value;
    }
    
    public int getDemo() {
        return demo;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getValue() {
        return value;
    }
}
