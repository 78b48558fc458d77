/*
 * Typed accessors over one SharedPreferences file for app-wide state: last location, session
 * credentials, picked court and circle, lesson settings and small counters. The constructor
 * chooses the file from the context's class name. Each accessor wraps one key together with the
 * default the field returns while that key is unset. Anything written through a field is read back
 * by later calls for the same key on a helper built from the same context class.
 */
package com.alvivia.battlenet.base;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.FloatPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class AppPrefs extends SharedPreferencesHelper {
    private Context context;

    public AppPrefs(Context context) {
        // The file name is the context's class name without its package, plus "_SPrefs", so
        // helpers built from different context classes use separate files; mode 0 is
        // Context.MODE_PRIVATE.
        super(context.getSharedPreferences(getLocalClassName(context) + "_SPrefs", 0));
        this.context = context;
    }

    // Class name of the context without the leading package name
    private static String getLocalClassName(Context context) {
        String packageName = context.getPackageName();
        String name = context.getClass().getName();
        int length = packageName.length();
        // The package prefix is stripped only when a dot follows it: with package pkg, class
        // pkg.ui.Home gives ui.Home, while pkg2.Home keeps its full name because the character
        // after "pkg" is '2'.
        return name.startsWith(packageName) && name.length() > length && name.charAt(length) == '.'
                ? name.substring(length + 1) : name;
    }

    /**
     * Holds the latitude as text, written by BaiduLocationListener with String.valueOf, so readers
     * must parse it; the default is "0.0".
     */
    public StringPrefField lastLocationX() {
        return stringField("lastLocationX", "0.0");
    }

    /**
     * Holds the longitude as text in the same way as lastLocationX.
     */
    public StringPrefField lastLocationY() {
        return stringField("lastLocationY", "0.0");
    }

    /* 当前城市编码 */
    public StringPrefField lastLocationCityCode() {
        // Overwritten only when a fix has loc type 161; until then the default shown here is
        // returned.
        return stringField("lastLocationCityCode", "257");
    }

    /* 当前城市名称 */
    public StringPrefField lastLocationCity() {
        return stringField("lastLocationCity", "广州*");
    }

    public IntPrefField lastMessageType() {
        return intField("lastMessageType", 0);
    }

    public StringPrefField userId() {
        return stringField("userId", "");
    }

    /* 访问令牌 */
    public StringPrefField sessionToken() {
        // UrlHelper treats an empty value here, which is the default, as logged out and then adds
        // no credentials to URLs.
        return stringField("sessionToken", "");
    }

    public FloatPrefField floatX() {
        return floatField("floatX", 0.0F);
    }

    public FloatPrefField floatY() {
        return floatField("floatY", 0.0F);
    }

    public BooleanPrefField isDisplayRight() {
        return booleanField("isDisplayRight", false);
    }

    public StringPrefField lastPickCourtId() {
        return stringField("lastPickCourtId", "");
    }

    public StringPrefField lastPickCourtName() {
        return stringField("lastPickCourtName", "");
    }

    public StringPrefField lastPickCircleId() {
        return stringField("lastPickCircleId", "");
    }

    public StringPrefField lastPickCircleName() {
        return stringField("lastPickCircleName", "");
    }

    public StringPrefField deviceClientId() {
        return stringField("deviceClientId", "");
    }

    public StringPrefField userInfoJsonStr() {
        return stringField("userInfoJsonStr", "");
    }

    public IntPrefField todoMessageCount() {
        return intField("todoMessageCount", 0);
    }

    /* 当前用户的江湖等级 */
    public IntPrefField userLevel() {
        return intField("userLevel", 0);
    }

    /* 是否绑定设备 */
    public BooleanPrefField hasBindDevice() {
        return booleanField("hasBindDevice", false);
    }

    public StringPrefField hasReadPostId() {
        return stringField("hasReadPostId", "");
    }

    public StringPrefField createActiDefaultValue() {
        // The stored key is "createActiDefaultValu", not the method name; changing the string
        // would orphan values already saved under it.
        return stringField("createActiDefaultValu", "");
    }

    public StringPrefField lessonSettingName() {
        return stringField("lesson_setting_name", "");
    }

    public StringPrefField lessonSettingLocationId() {
        return stringField("lesson_setting_location_id", "");
    }

    public StringPrefField lessonSettingLocation() {
        return stringField("lesson_setting_location", "");
    }

    public StringPrefField lessonSettingSize() {
        return stringField("lesson_setting_size", "");
    }

    public StringPrefField lessonSettingStudentIds() {
        return stringField("lesson_setting_student_ids", "");
    }

    public StringPrefField lessonSettingStudentNames() {
        return stringField("lesson_setting_student_names", "");
    }

}
