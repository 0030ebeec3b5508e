/*
 * Constants built once at class load by appending an endpoint or folder name to BASE; the folder
 * prefixes end in a slash, so a file name can be appended to them directly.
 */
package com.dravaro.class10th;

/**
 * The app's server addresses, all on one base address. The base is the system property
 * "class10th.server", so runs can point the app at another server; the production address is the
 * default.
 */
public final class ServerUrls {
    /**
     * Read when the class initialises, so setting the property later changes nothing. Every path
     * below is appended without a separator, so a base without a trailing slash would run into the
     * first path segment.
     */
    public static final String BASE = System.getProperty("class10th.server", "https://apps.example/class10th/");

    // objective subjects
    public static final String SUBJECTS = BASE + "subjects.php";
    // chapters of a subject (POST id)
    public static final String CHAPTERS = BASE + "chapters.php";
    // questions of a chapter (POST id)
    public static final String QUESTIONS = BASE + "questions.php";
    // subject image prefix
    public static final String SUBJECT_IMAGES = BASE + "images/subjects/";
    // subjective subjects
    public static final String SUBJECTIVE_SUBJECTS = BASE + "subjective_subjects.php";
    // subjective chapters (POST id)
    public static final String SUBJECTIVE_CHAPTERS = BASE + "subjective_chapters.php";
    // subjective questions (POST id)
    public static final String SUBJECTIVE_QUESTIONS = BASE + "subjective_questions.php";
    // error report upload
    public static final String ERROR_REPORT = BASE + "error_que.php";
    // reported errors
    public static final String ERRORS = BASE + "errors.php";
    // error image prefix
    public static final String ERROR_IMAGES = BASE + "images/errors/";
    // model papers
    public static final String MODEL_PAPERS = BASE + "model_papers.php";
    // model paper PDF prefix
    public static final String PAPERS = BASE + "papers/";
    // apps (POST)
    public static final String APPS = BASE + "apps.php";
    // app icon prefix
    public static final String APP_ICONS = BASE + "images/apps/";

}
