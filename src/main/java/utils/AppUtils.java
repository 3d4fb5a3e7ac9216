/*
 * Static helpers shared by the screens. Link lists are stored as newline-joined strings in the
 * "links" SharedPreferences file, one key per list, and downloads reach the service through the
 * one intent held on LMvdApp.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import midetia.freevideo.allvideodownloder.LMvdApp;

public class AppUtils {

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown, explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Puts url first in the list saved under name ("History" or "Bookmarks"), one link a line.
     */
    public static void addLink(Context context, String name, String url) {
        SharedPreferences links = context.getSharedPreferences("links", Context.MODE_PRIVATE);
        String list = links.getString(name, "");
        // There is no de-duplication, so a page visited twice is listed twice. For example, adding
        // "a" then "b" stores "b\na". apply updates the in-memory value at once, so getLinks sees
        // the new entry straight away.
        links.edit().putString(name, list.isEmpty() ? url : url + "\n" + list).apply();
    }

    /**
     * The list saved under name, newest first.
     */
    public static String[] getLinks(Context context, String name) {
        String list = context.getSharedPreferences("links", Context.MODE_PRIVATE).getString(name, "");
        // The empty check stops an empty list from splitting into one blank entry.
        return list.isEmpty() ? new String[0] : list.split("\n");
    }

    /**
     * Starts the download service on link, saved as name.
     */
    public static void download(Context context, String link, String name) {
        // Every call reuses this one intent and overwrites its link and name extras.
        Intent intent = LMvdApp.instance.downloadIntent;
        intent.putExtra("link", link);
        intent.putExtra("name", name);
        context.startService(intent);
    }
}
