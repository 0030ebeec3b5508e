package com.bumptech.glide;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

/**
 * The app's server addresses, all on one base address. The base is the system property
 * "class10th.server", so runs can point the app at another server; the production address is the
 * default. Also theme look-ups used by the back-gesture helpers.
 */
public final class c_2 {
    public static final String BASE = System.getProperty("class10th.server", "https://apps.example/class10th/");

    // objective subjects
    public static final String b_2 = BASE + "subjects.php";
    // chapters of a subject (POST id)
    public static final String c = BASE + "chapters.php";
    // questions of a chapter (POST id)
    public static final String d = BASE + "questions.php";
    // subject image prefix
    public static final String e = BASE + "images/subjects/";
    // subjective subjects
    public static final String f = BASE + "subjective_subjects.php";
    // subjective chapters (POST id)
    public static final String g_3 = BASE + "subjective_chapters.php";
    // subjective questions (POST id)
    public static final String h = BASE + "subjective_questions.php";
    // error report upload
    public static final String i = BASE + "error_que.php";
    // reported errors
    public static final String j = BASE + "errors.php";
    // error image prefix
    public static final String k = BASE + "images/errors/";
    // model papers
    public static final String l = BASE + "model_papers.php";
    // model paper PDF prefix
    public static final String m = BASE + "papers/";
    // apps (POST)
    public static final String n = BASE + "apps.php";
    // app icon prefix
    public static final String o = BASE + "images/apps/";

    /** The interpolator resource that the theme gives for attr, else the default. */
    public static TimeInterpolator X(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_REFERENCE) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultInterpolator;
    }

    /** The integer that the theme gives for attr, else the default duration. */
    public static int W(int attr, Context context, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultDuration;
    }
}
