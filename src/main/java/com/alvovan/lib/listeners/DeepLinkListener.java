package com.alvovan.lib.listeners;

/**
 * Receives the deep links that DeepLinksManager hands on to the screens.
 */
public interface DeepLinkListener {
    void onAssigned();

    void onGameContent(String gameId);

    void onShareCourse(String courseId);

    void onProfileClicked(String id);

    void onGameInDownloadProgress(String id);

    void onCourseClicked(String courseId);

    void onCoursePlayClicked(String courseId, String lessonId, String assignmentId);
}
