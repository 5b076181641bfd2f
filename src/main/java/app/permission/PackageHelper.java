package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

import android.util.Pair;

/**
 * Helper class for app infos based on PackageManager and AppOpsManager.
 */
public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * This grants when either the current IPC caller or this app holds the permission. Outside an
     * IPC call, that is this app.
     */
    public int checkSelfPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.checkPermission(permission, packageName);
    }

    /**
     * @throws PackageManager.NameNotFoundException if package not found in PackageManager
     */
    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationInfo(packageName, flags);
    }

    /**
     * @throws PackageManager.NameNotFoundException if package not found in PackageManager
     */
    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // The label comes from ApplicationInfo fetched with flags 0. NameNotFoundException
        // propagates to the caller.
        return packageManager.getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Label and icon come from a single ApplicationInfo lookup. An unknown package throws
     * NameNotFoundException.
     */
    public Pair<CharSequence, Drawable> getAppLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        return Pair.create(this.context.getPackageManager().getApplicationLabel(applicationInfo),
                this.context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    /**
     * @throws PackageManager.NameNotFoundException if package not found in PackageManager
     */
    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getPackageInfo(packageName, flags);
    }

    /**
     * Check if the app with callingUid is instant app
     *
     * @return {@code true} if the callingUid corresponds to instant app
     */
    public boolean isCallerInstantApp() {
        String packageNameForUid;
        // A call from this app's own uid goes to InstantAppChecker, which caches per application
        // context.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(context);
        }
        // Returns false when PlatformVersion.isAtLeastO() is false or the uid has no package name.
        // isInstantApp(String) is reached only when PlatformVersion.isAtLeastO() is true.
        if (!PlatformVersion.isAtLeastO()
                || (packageNameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid()))
                == null) {
            return false;
        }
        return context.getPackageManager().isInstantApp(packageNameForUid);
    }

    /**
     * AppOpsManager exists only from API 19.
     */
    @TargetApi(19)
    public final boolean checkPackageUid(int uid, String packageName) {
        try {
            AppOpsManager appOpsMgr =
                    (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // A missing service throws NullPointerException, and it is not caught here. Only
            // SecurityException maps to false.
            if (appOpsMgr == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            // checkPackage throws SecurityException when the package does not belong to uid.
            appOpsMgr.checkPackage(uid, packageName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
