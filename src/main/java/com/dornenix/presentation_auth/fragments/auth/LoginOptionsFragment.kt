/*
 * Offers the login choices: Facebook and Google sign-in, a navigation action and closing the host
 * activity. Each social sign-in yields a token that socialLogin hands to the view model with a
 * provider name. The view model's generate-pin result flow then drives the screen: a progress bar
 * on Idle, alerts on errors, and finishing the activity with RESULT_OK on success. onViewCreated
 * must build the Google client before the click listeners can use it, and the Google launcher is
 * registered as the fragment is constructed.
 */
package com.dornenix.presentation_auth.fragments.auth

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.ui.HiltLoginOptionsFragment
import app.auth.ui.LoginOptionsNavigationActions
import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.raltevia.presentation_common.R as CommonR
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadResourceImage
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.presentation_auth.viewmodels.AuthViewModel
import images.AuthDrawables
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.auth.provider.SocialProvider
import app.core.mapping.UiResult
import bindings.AuthScreenBinding

class LoginOptionsFragment : HiltLoginOptionsFragment<AuthScreenBinding>() {
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Assigned in setupGoogleSignIn, which onViewCreated runs before setClickListeners, so the
     * Google button always finds it initialized.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created again on every loginFaceBook call, so each attempt registers its callback on a fresh
     * manager.
     */
    private lateinit var callbackManager: CallbackManager
    private val tag = LoginOptionsFragment::class.java.simpleName


    /**
     * Inflates with the fragment's own layoutInflater; the inflater and container passed in go
     * unused.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AuthScreenBinding {
        return AuthScreenBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.screenViewEvent("Main Login")
        // Initialize Google Sign-In
        setupGoogleSignIn()
        setupViews()
        // Set up click listeners
        setClickListeners()

        // Observe ViewModel data
        setObservers()


    }

    private fun setupGoogleSignIn() {
        // requestIdToken makes the signed-in account carry an idToken, which
        // handleGoogleSignInResult later sends to the view model.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(CommonR.string.google_server_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), signInOptions)
    }

    /**
     * As a field initializer, registration happens while the fragment is created, before it
     * starts, as registerForActivityResult requires. Any non-OK result, such as the user backing
     * out, is only logged.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleGoogleSignInResult(task)
        } else {
            Log.d(tag, "${result.data}")
        }
    }

    private fun setClickListeners() {
        binding.thirdButton.setOnClickListener {
            findNavController().navigateSafely(LoginOptionsNavigationActions.factory.createAction())
        }
        binding.firstButton.setOnClickListener {
            loginFaceBook()
        }
        binding.secondButton.setOnClickListener {
            // Start Google Sign-In
            googleSignInClient.signOut() // Reset any previous Google session first
            val signInIntent = googleSignInClient.signInIntent
            googleSignInLauncher.launch(signInIntent)
        }
        binding.fourthButton.setOnClickListener {
            // Closes the host activity without setting a result.
            requireActivity().finish()
        }
    }

    private fun setupViews() {
        binding.imageView.loadResourceImage(AuthDrawables.loginImage)

        // The id is compared as the string "2"; any other value hides thirdButton.
        binding.thirdButton.isVisible = viewModel.getCountryId() == "2"

    }

    private fun setObservers() {
        collectLatestLifeCycleFlow(viewModel.getGeneratePinResultFlow()){
            when(it){
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    // Passes an empty second label and a no-op callback, so the sheet only informs
                    // the user.
                    showAlertSheetWithYesNo(it.errorMessage, getString(CommonR.string.txt_btn_ok), "") { }
                }
                UiResult.Idle -> {
                    // Idle shows the progress bar.
                    binding.progressBar.show()
                }
                is UiResult.NoInternetError -> {
                    Log.d(tag, "setObservers: ${it.errorMessage}")
                    binding.progressBar.hide()
                    showInternetErrorAlert { it.retry?.invoke() }
                }
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    // RESULT_OK tells the launching activity that login completed before it
                    // finishes.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }

    }

    /**
     * Asks for the public_profile and email permissions and registers the result callback on the
     * new manager.
     */
    private fun loginFaceBook(){
        // Create the callback manager for the login result
        callbackManager = CallbackManager.Factory.create()

        // Start Facebook login
        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))

        // Handle Facebook login callback
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Log in with the token from the Facebook login result
                socialLogin(result.accessToken.token, provider = SocialProvider.Facebook.INSTANCE.name)
            }

            // A cancelled login is ignored: no alert and no retry.
            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                Log.d(tag, "onError: ${error.message}")
                // An authorization error while a Facebook token is still current means an old
                // session exists. It is logged out and the whole flow restarts with a new callback
                // manager. Any other error shows its message, or the fallback text.
                if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                    loginFaceBook()
                } else {
                    showAlertSheetWithYesNo(
                        error.message ?: "Something went wrong",
                        getString(CommonR.string.txt_btn_ok),
                        "") {
                    }
                }

            }
        })
    }

    private fun socialLogin(token: String, provider:String) {
        // Declared as a nullable var so the lambda can refer to itself. By the time it runs, login
        // is already assigned, so login!! finds it set. Passing it as the retry action makes a
        // retry resend the same token and provider.
        var login: (() -> Unit)? = null
        // The login action passes itself as the retry action
        login = {

            viewModel.socialLogin(token, provider, login!!)
        }
        login.invoke()
    }

    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed; the catch below only logs the
            // status code, and the user sees no message.
            val account = task.getResult(ApiException::class.java)

            // Log in with the token of the signed-in Google account
            socialLogin(account.idToken!!, provider = SocialProvider.Gmail.INSTANCE.name)

        } catch (e: ApiException) {
            // Google sign in failed
            Log.d(tag, "handleGoogleSignInResult: ${e.localizedMessage} ${e.statusCode}")
        }
    }
}
