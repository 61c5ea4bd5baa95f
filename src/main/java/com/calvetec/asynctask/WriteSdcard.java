/*
 * AsyncTask calls onPreExecute, then doInBackground on a worker thread, then onPostExecute. Only
 * doInBackground leaves the main thread, so the loading layout and the CheckFile callback are
 * touched only on the main thread, and the layout is hidden before the callback runs.
 */
package com.calvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.calvetec.ultils.Var;

import java.io.File;

/**
 * Looks for the saved file in the background while the loading layout shows, then hands the answer
 * to CheckFile on the main thread.
 */
public class WriteSdcard extends AsyncTask<Void, Void, Boolean> {
    
    public interface CheckFile {
        void isCheck(boolean check);
    }
    
    private LinearLayout llLoading;
    private CheckFile checkFile;
    
    public WriteSdcard(Context context, LinearLayout llLoading, CheckFile checkFile) {
        this.llLoading = llLoading;
        this.checkFile = checkFile;
    }
    
    @Override
    protected void onPreExecute() {
        llLoading.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected Boolean doInBackground(Void... params) {
        // Var.file begins with a slash, so concatenation gives the storage path followed by
        // /iosetting; exists is false for a missing file.
        return new File(Environment.getExternalStorageDirectory().getPath() + Var.file).exists();
    }
    
    @Override
    protected void onPostExecute(Boolean exists) {
        llLoading.setVisibility(View.GONE);
        checkFile.isCheck(exists);
    }
}
