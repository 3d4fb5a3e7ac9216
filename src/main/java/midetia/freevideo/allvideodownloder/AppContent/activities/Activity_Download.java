package midetia.freevideo.allvideodownloder.AppContent.activities;

public class Activity_Download extends j.h_2 {
}
