package cmn;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package manager helpers.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * Whether the package manager knows the given package.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A missing package throws NameNotFoundException, which is reported as false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
