/*
 * Runs an in-app update check through an AppUpdateManager. checkForUpdate runs first: it creates
 * and stores the manager and asynchronously queries update info, and when availability equals 2
 * and either update type is allowed it registers the install-state listener and starts the update
 * flow. checkDownloadedUpdate re-queries on the immediate path and restarts the flow when
 * availability equals 3. The listener invokes the snackbar callback on install status 11 in
 * non-immediate mode, and release completes the update and unregisters the listener.
 */
package app.update;

import android.app.Activity;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class AppUpdateController {
    private final Activity activity;

    /**
     * True starts flows with type 1 and request code 200 and never shows the snackbar; false uses
     * type 0 with request code 201.
     */
    private final boolean immediateUpdate;

    private final String tag;

    private final Function0<Unit> showUpdateDownloadedSnackbar;

    /**
     * Null until checkForUpdate runs; checkDownloadedUpdate and release skip their work while it
     * is null, and onUpdateInfo is only reached after it has been set.
     */
    private AppUpdateManager appUpdateManager;

    /**
     * Built once in the constructor so the object given to registerListener is the same one later
     * given to unregisterListener.
     */
    private final InstallStateUpdatedListener installStateListener;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AppUpdateController(Activity activity, Function0<Unit> showUpdateDownloadedSnackbar, boolean immediateUpdate) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showUpdateDownloadedSnackbar, "showUpdateDownloadedSnackbar");
        this.activity = activity;
        this.showUpdateDownloadedSnackbar = showUpdateDownloadedSnackbar;
        this.immediateUpdate = immediateUpdate;
        this.tag = AppUpdateController.class.getSimpleName();
        this.installStateListener = (InstallState state) -> onInstallStateChanged(this, state);
    }

    private static final void onUpdateInfo(final AppUpdateController controller, AppUpdateInfo appUpdateInfo) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        int availability = appUpdateInfo.updateAvailability();
        // Only availability value 2 continues; any other value, including the 3 that
        // onUpdateStatus handles, ends here.
        if (availability != 2) {
            return;
        }

        // The type started below depends only on immediateUpdate, not on which of these two checks
        // passed.
        if (appUpdateInfo.isUpdateTypeAllowed(1) || appUpdateInfo.isUpdateTypeAllowed(0)) {
            AppUpdateManager manager = controller.appUpdateManager;
            kotlin.jvm.internal.Intrinsics.checkNotNull(manager);
            // Registered before the flow starts so install-state changes from this flow reach
            // onInstallStateChanged.
            manager.registerListener(controller.installStateListener);
            if (controller.immediateUpdate) {
                AppUpdateManager immediateManager = controller.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(immediateManager);
                startUpdateFlow(immediateManager, appUpdateInfo, 1, controller.activity, 200);
            } else {
                AppUpdateManager flexibleManager = controller.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(flexibleManager);
                startUpdateFlow(flexibleManager, appUpdateInfo, 0, controller.activity, 201);
            }
        }
    }

    private static final void onUpdateStatus(final AppUpdateController controller, AppUpdateInfo appUpdateInfo) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        int availability = appUpdateInfo.updateAvailability();
        // Reacts only to availability 3, restarting the flow with type 1 and request code 200.
        if (availability != 3) {
            return;
        }

        AppUpdateManager manager = controller.appUpdateManager;
        if (manager != null) {

            startUpdateFlow(manager, appUpdateInfo, 1, controller.activity, 200);
        }

    }

    private static final void onInstallStateChanged(final AppUpdateController controller, InstallState installState) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installState, "installState");
        int status = installState.installStatus();
        // Only install status 11 is acted on, and in immediate mode even that does nothing.
        if (status != 11) {
            return;
        }

        String str = controller.tag;
        if (!controller.immediateUpdate) {
            controller.showUpdateDownloadedSnackbar.invoke();
        }
    }

    // startUpdateFlowForResult declares a checked exception; it is passed on unchecked.
    private static void startUpdateFlow(AppUpdateManager manager, AppUpdateInfo info, int type, Activity activity, int requestCode) {
        try {
            manager.startUpdateFlowForResult(info, type, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            // The IllegalStateException escapes from whichever success listener called
            // startUpdateFlow.
            throw new IllegalStateException(e);
        }
    }

    public final void checkForUpdate() {

        // A new manager is created and stored on every call, replacing any earlier one, so release
        // acts only on the latest.
        AppUpdateManager manager = AppUpdateManagerFactory.create(this.activity);
        this.appUpdateManager = manager;
        kotlin.jvm.internal.Intrinsics.checkNotNull(manager);
        Task<AppUpdateInfo> appUpdateInfoTask = manager.getAppUpdateInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appUpdateInfoTask, "appUpdateManager!!.appUpdateInfo");
        // The query completes asynchronously; this method returns before onUpdateInfo runs.
        appUpdateInfoTask.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) (AppUpdateInfo appUpdateInfo) -> onUpdateInfo(this, appUpdateInfo));
    }

    public final void checkDownloadedUpdate() {

        // Does nothing in non-immediate mode or before checkForUpdate has stored a manager.
        if (this.immediateUpdate) {
            AppUpdateManager manager = this.appUpdateManager;
            if (manager != null) {
                Task<AppUpdateInfo> task = manager.getAppUpdateInfo();
                if (task != null) {
                    task.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) (AppUpdateInfo appUpdateInfo) -> onUpdateStatus(this, appUpdateInfo));
                }
            }
        }
    }

    /**
     * Calls completeUpdate before unregistering the listener; both steps are skipped if
     * checkForUpdate never ran.
     */
    public final void release() {
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            manager.completeUpdate();
        }
        AppUpdateManager currentManager = this.appUpdateManager;
        if (currentManager != null) {
            currentManager.unregisterListener(this.installStateListener);
        }
    }

}
