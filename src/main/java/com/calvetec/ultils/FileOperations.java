/*
 * write and read both resolve a name through getFile, so the same name always means the same file
 * directly under the external storage directory. Both use UTF-8, and both report an IOException
 * through their result, false or null, instead of throwing it.
 */
package com.calvetec.ultils;

import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes small text files in the external storage directory.
 */
public class FileOperations {
    // ----------------------------------------------------------------------------------------------------------------------------
    // Write content to the file name, replacing what it held
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public boolean write(String name, String content) {
        // try-with-resources closes the stream even when writing fails; opening truncates an
        // existing file first.
        try (FileOutputStream out = new FileOutputStream(getFile(name))) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
    
    // ----------------------------------------------------------------------------------------------------------------------------
    // Read the content of the file name, or null when it can't be read
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public String read(String name) {
        File file = getFile(name);
        // A missing file has length 0 here, but opening it then throws, so read still returns null
        // rather than an empty string.
        byte[] content = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(content);
            return new String(content, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
    
    private File getFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }
}
