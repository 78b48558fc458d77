/*
 * Polls the top running task on a background thread and broadcasts whenever this app moves into or
 * out of the foreground. The constructor records the home-screen packages and the current home and
 * in-app states, then sends an initial broadcast. runMonitorLoop then compares a fresh in-app
 * check against the cached one every 200 ms. FloatingService starts the task with execute() and
 * ends it with stop(), which the loop sees through a volatile flag.
 */
package com.alvivia.battlenet.floatview.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.Logger;

import java.util.ArrayList;
import java.util.List;

class ForegroundMonitorTask extends AsyncTask {

    final FloatingService service;

    /**
     * Written by stop() on the caller's thread and read by the loop on the background thread;
     * volatile makes the write visible to the loop.
     */
    private volatile boolean stopped = false;
    private List<String> homePackages = null;
    private boolean topIsHome = false;
    private boolean inThisApp = true;

    public ForegroundMonitorTask(FloatingService service) {
        this.service = service;
        stopped = false;
        // Must be loaded before isTopAppHome runs, because that method searches this list.
        homePackages = loadHomePackages();
        topIsHome = isTopAppHome();
        inThisApp = isInThisApp();


        broadcastAppState(inThisApp);
    }

    private void broadcastAppState(boolean isIn) {
        // broadcast whether this app is currently in the foreground
        boolean isInTheApp = isInThisApp();
        if(isInTheApp)
        {
            com.alvivia.battlenet.utils.Logger.log("FloatingService","isInThisApp  ture");
            service.service.sendBroadcast(new Intent("com.alvivia.battlenet.ACTION_HOME_DIAPLY"));
        }else
        {
            com.alvivia.battlenet.utils.Logger.log("FloatingService","isInThisApp false");
            service.service.sendBroadcast(new Intent("com.alvivia.battlenet.ACTION_HOME_HIDDEN"));
        }
    }

    //获得属于桌面的应用的应用包名称
    private List<String> loadHomePackages() {
        ArrayList<String> names = new ArrayList<String>();
        PackageManager pm = service.service.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Every activity that answers a home intent counts, so a device with several launchers
        // yields several names.
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }

        return names;
    }

        protected Boolean runMonitorLoop(Object... params) {
        while (!stopped) {
            isTopAppHome();

            boolean isInThisApp = isInThisApp();
            // Broadcasts only on a change: staying in the app for many polls sends nothing, while
            // leaving and returning sends two broadcasts.
            if (inThisApp != isInThisApp) {
                broadcastAppState(inThisApp);
                inThisApp = isInThisApp;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        return true;
    }

    public void stop() {
        stopped = true;
    }


    /**
     * 判断当前界面是否是桌面
     */
    public  boolean isTopAppHome() {
        // Reads the top activity of the first returned task; an empty list counts as not home.
        ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(Integer.MAX_VALUE);
        if (rti == null || rti.isEmpty()) {
            return false;
        }
        String cn = rti.get(0).topActivity.getPackageName();
        if (homePackages.contains(cn)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前界面是否是我的app
     */
    public  boolean isInThisApp() {
        ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(Integer.MAX_VALUE);
        // A null or empty task list counts as being outside this app.
        if (rti == null || rti.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = rti.get(0);
        String cn = runningTaskInfo.topActivity.getPackageName();
        // A substring match: any top package name that contains this app's package name counts as
        // this app.
        if (cn.indexOf(BNApplication.getInstance().getPackageName()) > -1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs the polling loop on the task's worker thread and returns the loop's result as the
        // task result.
        return runMonitorLoop(params);
    }
}
