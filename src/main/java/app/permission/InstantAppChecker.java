package app.permission;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppChecker {

    /**
     * Application {@link Context}, the one used for determining whether the application is
     * Instant App.
     */
    private static Context appContext;

    /**
     * Result object of the {@link InstantAppChecker#isInstantApp2} for {@link
     * InstantAppChecker#appContext}
     */
    private static Boolean instantAppResult;

    /**
     * Checks if the context corresponds to an Instant Application.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cache is keyed by the identity of the application context. Any other application
        // context recomputes the result.
        if (appContext != null && instantAppResult != null && appContext == applicationContext) {
            return instantAppResult;
        }
        // This is cleared before recomputing. If the lookup throws, appContext keeps its old value
        // and the next call recomputes.
        instantAppResult = null;
        if (PlatformVersion.isAtLeastO()) {
            instantAppResult = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Fallback: finding this runtime class through the context's class loader counts as an
            // instant app.
            try {
                context
                        .getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppResult = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppResult = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppResult;
    }
}
