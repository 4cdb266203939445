/*
 * Lets a user link a Facebook or Google account. Each provider's sign-in yields a token, which is
 * sent to the backend with the stored user id and language; on success the host activity is told
 * to log the user in and the dashboard opens. Google results arrive through the launcher
 * registered in onCreate, while Facebook results reach its callback manager through
 * onActivityResult. onViewCreated must run before any click, since it stores the context and
 * builds the Google client that the listeners and failure paths use. A wait dialog opens at the
 * backend call and is dismissed in each success or failure callback of the two chained requests.
 */
package tv.garnezo.music.modules.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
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
import tv.garnezo.music.databinding.FragmentSocialLinkBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.models.SubscriptionResponseDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.OnSingleClickListener
import tv.garnezo.music.webservices.apis.login.RegisterSocialWithMsisdnApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class SocialLinkFragment : BaseFragment() {

    /**
     * Nullable and read only through safe calls, so a missing view makes listener setup a no-op.
     */
    private var binding: FragmentSocialLinkBinding? = null

    private var mContext: Context? = null
    /**
     * Replaced by facebookLogin on every attempt; onActivityResult forwards each result to
     * whichever instance is current, which is how the registered Facebook callback gets its
     * outcome.
     */
    private var callbackManager = CallbackManager.Factory.create()

    /**
     * Used to start Google sign-in and to sign out again when backend registration fails.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun getExtras(args: ArrayList<Any>?) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because androidx requires result launchers to be registered
        // before the fragment is started. Only RESULT_OK is parsed, so a cancelled Google picker
        // does nothing.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    handleGoogleSignInResult(task)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_link, container, false)
        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook callback manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Results with this request code are also parsed as Google sign-in data, alongside the
        // resultLauncher path.
        if (requestCode == 9001) {
            val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(signInTask)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mContext = it
        }
        googleSignInConfig()
        initListeners()
    }

    private fun callRegisterSocialWithMsisdnApi(socialNetworkType: String, accessTokenStr: String) {
        showWaitDialog()

        val getConfiguration = ConfigSharedPref.getConfiguration()
        // Language comes from the stored configuration, falling back to "en"; a missing saved user
        // sends an empty user id.
        val lang = getConfiguration?.defaultLang ?: "en"
        val user = ProfileSharedPref.getUserDetails()
        val userId = user?.userId ?: ""

        val registerSocialWithMsisdnApi = RegisterSocialWithMsisdnApi(mContext)
        registerSocialWithMsisdnApi.registerSocialWithMsisdn(
            lang,
            socialNetworkType,
            accessTokenStr,
            userId,

            object : ICallBackListener<RegisterDeviceResponseDto> {
                override fun onSuccess(data: RegisterDeviceResponseDto?) {
                    // Success needs both isSuccess true and respCode "00". Then the dialog stays
                    // open for the subscription step. Any other response dismisses it, signs the
                    // Google client out and shows the server message.
                    if (data?.isSuccess == true && data.respCode == "00") {
                        getUserSubscriptionStatusForSocialLogin(data.registerDeviceDto)
                    } else {
                        dismissWaitDialog()
                        googleSignInClient.signOut()

                        mContext?.let {
                            AlertOP.showResponseAlertOK(
                                it,
                                resources.getString(R.string.app_name), data?.msg
                            )
                        }
                    }
                }

                override fun onFailure(data: ErrorDto?) {
                    dismissWaitDialog()
                    // The Google client is signed out on failure too, even when the attempt came
                    // from Facebook.
                    googleSignInClient.signOut()

                    mContext?.let {
                        AlertOP.showResponseAlertOK(
                            it,
                            resources.getString(R.string.app_name), data?.message
                        )
                    }
                }
            }
        )
    }

    private fun facebookLogin() {
        // A fresh manager per attempt, paired with the callback registered just below.
        callbackManager = CallbackManager.Factory.create()
        // Set permissions

        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The Facebook access token string is sent as the credential with type
                    // "FACEBOOK".
                    callRegisterSocialWithMsisdnApi(
                        "FACEBOOK",
                        loginResult.accessToken.token
                    )
                }

                // Cancelling the Facebook dialog shows nothing and leaves the screen as it was.
                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                    // An authorization error while a token is still cached logs that session out
                    // and restarts the whole login. Any other error shows its message in an alert.
                    if (exception is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                        facebookLogin()
                    } else {
                        mContext?.let {
                            AlertOP.showResponseAlertOK(
                                it,
                                resources.getString(R.string.app_name), exception.message
                            )
                        }
                    }
                }
            })
    }

    /**
     * Second step after a successful registration. The registration data goes to the host
     * activity's setUserAsLoggedIn, which reports back with a subscription response; the host must
     * be a FontConfigurationAppCompatActivity for the cast to succeed.
     */
    private fun getUserSubscriptionStatusForSocialLogin(appUserBucketDto: RegisterDeviceDto) {
        (mContext as FontConfigurationAppCompatActivity).setUserAsLoggedIn(
            appUserBucketDto,
            object : ICallBackListener<SubscriptionResponseDto> {

                override fun onSuccess(data: SubscriptionResponseDto?) {
                    dismissWaitDialog()

                    // The wait dialog is dismissed before the check; a response without success
                    // shows its message in an alert.
                    if (data?.isSuccess == true && data.respCode == "00") {
                        val intent = Intent(mContext, DashboardActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK empties the existing task, so Back
                        // from the dashboard cannot return to the login screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        val bundle = Bundle()
                        bundle.putBoolean("fromDeepLink", true)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        mContext?.let {
                            AlertOP.showResponseAlertOK(
                                it,
                                resources.getString(R.string.app_name), data?.msg
                            )
                        }
                    }
                }

                // A failed subscription request only alerts; unlike the registration failures, it
                // does not sign the Google client out.
                override fun onFailure(data: ErrorDto?) {
                    dismissWaitDialog()

                    mContext?.let {
                        AlertOP.showResponseAlertOK(
                            it,
                            resources.getString(R.string.app_name), data?.message
                        )
                    }
                }
            }
        )
    }

    private fun googleSignInConfig() {

        // [START configure_signin]
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        // [END configure_signin]

        // [START build_client]
        // Build a GoogleSignInClient with the options specified by gso.
        mContext?.let {
            // Assigned only when a context is present; onViewCreated stores it just before calling
            // this.
            googleSignInClient = GoogleSignIn.getClient(it, gso)
        }
        // [END build_client]
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount?>) {
        try {
            // getResult rethrows a failed sign-in as ApiException, whose message is shown in an
            // alert.
            val completedTaskResult = completedTask.getResult(ApiException::class.java)
            // The Google ID token is sent with type "GMAIL", reusing the same backend call as
            // Facebook.
            callRegisterSocialWithMsisdnApi(
                "GMAIL",
                completedTaskResult?.idToken!!
            )
        } catch (e: ApiException) {
            // The alert shows the exception message, and no backend request is made for this
            // attempt.
            mContext?.let {
                AlertOP.showResponseAlertOK(
                    it,
                    resources.getString(R.string.app_name), e.message
                )
            }
        }
    }

    private fun initListeners() {
        binding?.btnFacebookLogin?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                facebookLogin()
            }
        })

        binding?.btnGmailLogin?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Starts the Google picker through resultLauncher; its RESULT_OK results return to
                // the callback registered in onCreate.
                val intent = googleSignInClient.signInIntent
                resultLauncher.launch(intent)
            }
        })
    }
}
