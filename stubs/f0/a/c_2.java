package f0.a;

/**
 * Stand-in for the permission helper's type. Nothing in the app asks for a runtime permission.
 */
public interface c_2 {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
