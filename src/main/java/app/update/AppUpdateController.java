package app.update;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import z9.b_2;
import z9.c_2;

/**
 * Runs the in-app update check for one activity; immediateUpdate picks the flow and whether a
 * finished download triggers the snackbar callback.
 */
public final class AppUpdateController {
    private final Activity activity;

    private final boolean immediateUpdate;

    private final String tag;

    private final wm.a_2<j_2> showUpdateDownloadedSnackbar;

    private b_2 appUpdateManager;

    private final da.a_2 installStateListener;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 defaultConstructorMarker) {
            this();
        }
    }

    public AppUpdateController(Activity activity, wm.a_2<j_2> showUpdateDownloadedSnackbar, boolean immediateUpdate) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showUpdateDownloadedSnackbar, "showUpdateDownloadedSnackbar");
        this.activity = activity;
        this.showUpdateDownloadedSnackbar = showUpdateDownloadedSnackbar;
        this.immediateUpdate = immediateUpdate;
        this.tag = AppUpdateController.class.getSimpleName();
        // Built once, so the same listener instance is registered in onUpdateInfo and removed in
        // release().
        this.installStateListener = (InstallState state) -> onInstallStateChanged(this, state);
    }

    private static final void onUpdateInfo(final AppUpdateController controller, z9.a_2 appUpdateInfo) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        int availability = appUpdateInfo.c();
        // Only availability 2 goes on; any other value leaves the manager untouched.
        if (availability != 2) {
            return;
        }

        if (appUpdateInfo.a(1) || appUpdateInfo.a(0)) {
            b_2 manager = controller.appUpdateManager;
            kotlin.jvm.internal.Intrinsics.checkNotNull(manager);
            // The listener is registered before either flow starts, in both modes.
            manager.c(controller.installStateListener);
            // Immediate mode passes 1 and 200, flexible mode 0 and 201; onUpdateStatus reuses the
            // immediate pair.
            if (controller.immediateUpdate) {
                b_2 immediateManager = controller.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(immediateManager);
                immediateManager.d(appUpdateInfo, 1, controller.activity, 200);
            } else {
                b_2 flexibleManager = controller.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(flexibleManager);
                flexibleManager.d(appUpdateInfo, 0, controller.activity, 201);
            }
        }
    }

    private static final void onUpdateStatus(final AppUpdateController controller, z9.a_2 appUpdateInfo) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        int availability = appUpdateInfo.c();
        // Only availability 3 restarts the flow, and always in immediate mode.
        if (availability != 3) {
            return;
        }

        b_2 manager = controller.appUpdateManager;
        // Null until checkForUpdate has run, so an early call does nothing.
        if (manager != null) {

            manager.d(appUpdateInfo, 1, controller.activity, 200);
        }

    }

    private static final void onInstallStateChanged(final AppUpdateController controller, InstallState installState) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installState, "installState");
        int status = installState.c();
        if (status != 11) {
            return;
        }

        String str = controller.tag;
        // Status 11 reaches the callback only in flexible mode; immediate mode ignores it.
        if (!controller.immediateUpdate) {
            controller.showUpdateDownloadedSnackbar.d();
        }
    }

    public final void checkForUpdate() {

        // Each call makes a new manager and overwrites the field, so release() only reaches the
        // latest one.
        b_2 manager = c_2.a(this.activity);
        this.appUpdateManager = manager;
        kotlin.jvm.internal.Intrinsics.checkNotNull(manager);
        ia.d_2 appUpdateInfoTask = manager.b();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appUpdateInfoTask, "appUpdateManager!!.appUpdateInfo");
        appUpdateInfoTask.c((ia.c_2<z9.a_2>) (z9.a_2 appUpdateInfo) -> onUpdateInfo(this, appUpdateInfo));
    }

    public final void checkDownloadedUpdate() {

        // Does nothing in flexible mode or before checkForUpdate has set the manager.
        if (this.immediateUpdate) {
            b_2 manager = this.appUpdateManager;
            if (manager != null) {
                ia.d_2 task = manager.b();
                if (task != null) {
                    task.c((ia.c_2<z9.a_2>) (z9.a_2 appUpdateInfo) -> onUpdateStatus(this, appUpdateInfo));
                }
            }
        }
    }

    public final void release() {
        b_2 manager = this.appUpdateManager;
        // Both calls are skipped when checkForUpdate never ran.
        if (manager != null) {
            manager.a();
        }
        b_2 currentManager = this.appUpdateManager;
        if (currentManager != null) {
            currentManager.e(this.installStateListener);
        }
    }

}
