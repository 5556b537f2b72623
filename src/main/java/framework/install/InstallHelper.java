/*
 * A lazily created single instance with no state; getInstance only makes sure it exists.
 */
package framework.install;

public final class InstallHelper {

    private InstallHelper() {
    }

    static InstallHelper getInstance() {
        if (instance == null)
            instance = new InstallHelper();
        return instance;
    }

    private static InstallHelper instance;
}
