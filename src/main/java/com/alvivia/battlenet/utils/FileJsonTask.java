/*
 * Background task that fetches a JSON string from its FileUploader for the stored file and key. On
 * the main thread it then parses that string with Gson into a string map and passes the map to the
 * callback. loadString ignores its arguments and reads the fields instead. Cancelling closes the
 * loading dialog, and onPostExecute is then not run, so the callback is never called.
 */
package com.alvivia.battlenet.utils;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

class FileJsonTask extends AsyncTask<Object, Integer, String>{
    final FileUploader owner;
    File file;
    String key;
    ResultCallback callback;
    public FileJsonTask(FileUploader uploader,File file,String key,ResultCallback cb){
        this.owner=uploader;
        this.file=file;
        this.key=key;
        this.callback=cb;
    }
    
    protected String loadString(String... files){
        return owner.getJson(file,key);
    }

    protected void parseResult(String response){
        // Gson returns null for null or empty input, and in that case the callback receives null.
        HashMap<String, String> ret = new Gson().fromJson(response, new ResultMapTypeToken(this).getType());
        if(ret!=null){
            callback.onResult(ret);
        }else{
            callback.onResult(null);
        }
    }
    
    protected void handleProgress(Integer... progress){}

    @Override
    protected String doInBackground(Object... params) {
        return loadString((String[]) params);
    }
    
    @Override
    protected void onCancelled() {
        super.onCancelled();
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onPostExecute(String result) {
        parseResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        handleProgress(values);
    }
}
