/*
 * Signs a user in with Facebook or Google, sends the provider token to the backend, then passes
 * the registered user to setUserAsLoggedIn before opening the dashboard. Users whose MSISDN is
 * already verified go straight to the dashboard without seeing this screen. Facebook results
 * arrive through callbackManager, and Google results arrive through onActivityResult with request
 * code 9001. Both paths end in callSocialLoginApi, whose accepted response leads to
 * getUserSubscriptionStatusForSocialLogin. The wait dialog is shown before the first network call
 * and dismissed on each later failure or once the second call returns. Deep-link extras received
 * in onCreate are forwarded to whichever screen opens next.
 */
package tv.garnezo.music.modules.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.databinding.ActivityMainLoginBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.models.SubscriptionResponseDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.OnSingleClickListener
import tv.garnezo.music.utils.WaitDialog
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logCompleteRegistration
import tv.garnezo.music.webservices.apis.UpdateLastLoginApi
import tv.garnezo.music.webservices.apis.login.SocialLoginApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class MainLoginActivity : FontConfigurationAppCompatActivity() {

    /**
     * facebookLogin replaces this manager on every attempt, and onActivityResult forwards results
     * to whichever instance is current, which is the one the callback was registered on.
     */
    private var callbackManager = CallbackManager.Factory.create()
    private lateinit var googleSignInClient: GoogleSignInClient
    private var doubleBackToExitPressedOnce = false
    private var waitDialog: WaitDialog? = null
    /**
     * Assigned only when the launching intent carries extras, so reading it otherwise throws.
     * fromDeepLink comes from those same extras, so it can only be true once bundle is set.
     */
    private lateinit var bundle: Bundle
    private var fromDeepLink: Boolean = false
    private lateinit var binding: ActivityMainLoginBinding
    /**
     * Filled from the backend's registration response, falling back to "" when that response has
     * no email.
     */
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A verified user skips the login UI; NEW_TASK with CLEAR_TASK empties the back stack, so
        // back from the dashboard cannot return here.
        if (ProfileSharedPref.isMSISDNVerified()) {
            val mainActivityIntent = Intent(this, DashboardActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            this.startActivity(mainActivityIntent)
            finish()
        } else {
            FirebaseFunnelEventUtils.screenViewEvent(this, "Main Login")
            CleverTapEventUtils.screenViewEvent(this, "Main Login")
            intent.extras?.let {
                bundle = it
                fromDeepLink = it.getBoolean("fromDeepLink")
            }

            // The guard keeps a single dialog instance, which every later show and dismiss call
            // shares.
            if (waitDialog == null)
                waitDialog = WaitDialog(this@MainLoginActivity)

            // This must run before initListeners, because googleSignInClient is lateinit and is
            // used by the Gmail button, onBackPressed and every failure branch.
            googleSignInConfig()
            initListeners()
        }
    }

    /**
     * While a fragment is on the back stack, back pops it, shows the sign-up buttons again and
     * signs out of both providers so the next attempt starts fresh. The default back handling runs
     * only when the stack is empty.
     */
    override fun onBackPressed() {
        if (FragmentUtil(this@MainLoginActivity).getBackstackCount() > 0) {
            FragmentUtil(this@MainLoginActivity).removeCurrentFragment()
            binding.llSignUpIn.visibility = View.VISIBLE
            LoginManager.getInstance().logOut()
            this.googleSignInClient.signOut()
            return
        }
        handleDoubleBackPress()
    }

    /**
     * Asks for the public_profile and email read permissions, and registers the result callback on
     * a fresh CallbackManager.
     */
    private fun facebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .logInWithReadPermissions(this@MainLoginActivity, listOf("public_profile", "email"))
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult>{
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    // A stale session is cleared and the login is retried
                    if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                        facebookLogin()
                    } else
                        AlertOP.showResponseAlertOK(
                            this@MainLoginActivity,
                            resources.getString(R.string.app_name),
                            error.message
                        )
                }

                override fun onSuccess(result: LoginResult) {
                    // The Facebook access token is sent with login type "FACEBOOK".
                    callSocialLoginApi(result.accessToken.token, "FACEBOOK")
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook callbackManager first. The Google result is then
        // picked out by request code 9001, the same code the Gmail button launches with.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    private fun googleSignInConfig() {
        // requestIdToken with the web client id makes the returned account carry the idToken that
        // handleGoogleSignInResult sends to the backend; requestEmail adds the account's email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()

        this.googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * Sets the flag, then falls through to the default back handling.
     */
    private fun handleDoubleBackPress() {
        this.doubleBackToExitPressedOnce = true
        super.onBackPressed()
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when Google sign-in fails or is cancelled. The catch
            // only dismisses the dialog and shows no alert.
            val account = completedTask.getResult(ApiException::class.java)
            callSocialLoginApi(account.idToken!!, "GMAIL")
        } catch (e: ApiException) {
            waitDialog?.dismissWaitDialog()
        }
    }
    /**
     * loginType is "FACEBOOK" or "GMAIL". The language falls back to "en" when there is no stored
     * configuration or it has no defaultLang.
     */
    private fun callSocialLoginApi(accessToken: String, loginType: String) {
        waitDialog?.showWaitDialog()
        val defaultLang = ConfigSharedPref.getConfiguration()?.defaultLang ?: "en"
        SocialLoginApi(this@MainLoginActivity).socialLogin(
            accessToken, defaultLang, loginType, object : ICallBackListener<RegisterDeviceResponseDto> {
                override fun onFailure(dto: ErrorDto?) {
                    waitDialog?.dismissWaitDialog()
                    // Each failure path here signs out of Google, so a later Gmail attempt does
                    // not reuse the account that just failed.
                    googleSignInClient.signOut()
                    AlertOP.showResponseAlertOK(
                        this@MainLoginActivity,
                        resources.getString(R.string.app_name),
                        "Something went wrong!\n" + dto?.message
                    )
                }

                override fun onSuccess(dto: RegisterDeviceResponseDto?) {
                    (dto as RegisterDeviceResponseDto).let {
                        // Both checks must pass. For example, isSuccess true with respCode "01"
                        // still takes the else branch and shows the server's msg.
                        if (it.isSuccess && it.respCode == "00") {
                            UpdateLastLoginApi.updateLastLogin(userId = it.registerDeviceDto.userId)
                            email = it.registerDeviceDto.email ?: ""
                            ProfileSharedPref.saveFirstTimeUser(true)
                            // The registered device data and message are wrapped for the second
                            // step. The wait dialog stays open until that step answers.
                            val subsDto = SubscribeUserDto()
                            subsDto.respData = it.registerDeviceDto
                            subsDto.msg = it.msg
                            getUserSubscriptionStatusForSocialLogin(subsDto)
                        } else {
                            waitDialog?.dismissWaitDialog()
                            googleSignInClient.signOut()
                            AlertOP.showResponseAlertOK(
                                this@MainLoginActivity,
                                resources.getString(R.string.app_name),
                                it.msg
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends the registered user to setUserAsLoggedIn. Only a success response with respCode "00"
     * opens the dashboard, and every other outcome dismisses the dialog and shows an alert.
     */
    private fun getUserSubscriptionStatusForSocialLogin(dto: SubscribeUserDto) {
        setUserAsLoggedIn(dto.respData, object : ICallBackListener<SubscriptionResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                waitDialog?.dismissWaitDialog()
                googleSignInClient.signOut()
                AlertOP.showResponseAlertOK(
                    this@MainLoginActivity,
                    resources.getString(R.string.app_name),
                    "Something went wrong!\n" + dto?.message
                )
            }

            override fun onSuccess(dto2: SubscriptionResponseDto?) {
                waitDialog?.dismissWaitDialog()
                // A null dto2 neither navigates nor alerts; only setFirebaseUser below runs.
                if (dto2 != null) {
                    if (dto2.isSuccess && dto2.respCode == "00") {
                        CleverTapEventUtils.signedUpEvent(this@MainLoginActivity)
                        FirebaseFunnelEventUtils.signedUpEvent(this@MainLoginActivity)
                        logCompleteRegistration(context = this@MainLoginActivity)
                        val mainActivityIntent = Intent(this@MainLoginActivity, DashboardActivity::class.java)
                        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Deep-link extras received by this activity are passed on, so the
                        // dashboard can continue the link.
                        if (fromDeepLink) mainActivityIntent.putExtras(bundle)
                        startActivity(mainActivityIntent)
                    } else {
                        googleSignInClient.signOut()
                        AlertOP.showResponseAlertOK(
                            this@MainLoginActivity,
                            resources.getString(R.string.app_name),
                            "Something went wrong!"
                        )
                    }
                }
                // Runs for every response reaching onSuccess, including null and rejected ones.
                FirebaseFunnelEventUtils.setFirebaseUser(this@MainLoginActivity)
            }
        })
    }

    private fun initListeners() {
        // OnSingleClickListener wraps both provider buttons.
        binding.btnFacebookLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                facebookLogin()
            }
        })

        binding.btnGmailLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, 9001)
            }
        })

        // Phone sign-in is wired only when the stored configuration's countryId equals 2. A
        // missing configuration makes the comparison false, so the button is hidden.
        if (ConfigSharedPref.getConfiguration()?.countryId == 2) {
            binding.btnPhoneSignIn.setOnClickListener {
                val mobileLoginIntent = Intent(this@MainLoginActivity, MobileLoginActivity::class.java)
                if (fromDeepLink) mobileLoginIntent.putExtras(bundle)
                startActivity(mobileLoginIntent)
            }
        } else {
            binding.btnPhoneSignIn.visibility = View.GONE
        }

        binding.tvSkipLogin?.setOnClickListener {
            // When opened with IS_LOGOUT true, skipping launches the dashboard and clears all
            // other activities. Otherwise finishing returns to the previous screen.
            if (intent.getBooleanExtra("IS_LOGOUT", false)) {
                ActivityUtil.launchActivityAndClearAll(this@MainLoginActivity, DashboardActivity::class.java)
            } else {
                finish()
            }
        }
    }

    companion object {
        val TAG = "MainLoginActivity"
    }
}
