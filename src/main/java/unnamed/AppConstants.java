package unnamed;

/** App-wide settings, reached through the one instance. */
public class AppConstants {

    public static final AppConstants instance = new AppConstants();
}
