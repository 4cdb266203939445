/*
 * Builds the settings screen: it shows account, subscription, linked-account, audio-quality and
 * notification state, and turns taps into navigation, alert sheets or view-model calls.
 * onViewCreated sets up the Google sign-in client and the switches, subscribes to the view-model
 * flows in setObservers, wires the click listeners, and only then requests user details. Each
 * user-details emission redraws the account section through onAccountStateChanged. Linking a
 * social account goes through Google or Facebook sign-in to get a token, which linkToSocialApi
 * passes to the linking view model. That view model's status flow then drives the progress bar and
 * alerts, and on success user details are fetched again.
 */
package com.dornenix.presentation_settings.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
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
import com.raltevia.presentation_common.R as CommonR
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.raltevia.presentation_common.viewmodel.ExpireViewModel
import com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel
import com.dornenix.presentation_evreto.activity.ChooseArtistActivity
import com.dornenix.presentation_settings.R
import com.dornenix.presentation_settings.viewmodels.AudioQualityViewModel
import com.dornenix.presentation_settings.viewmodels.GetAllLikedAndFollowedIdsViewModel
import com.dornenix.presentation_settings.viewmodels.NotificationViewModel
import com.dornenix.presentation_settings.viewmodels.SocialLinkingViewModel
import app.splash.names.ThemeViewModel
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import databinding.SettingsBinding
import app.subscription3.ApiMessage
import app.ui.fragments.SettingsBaseFragment
import app.ui.fragments.SettingsNavigation
import app.auth.ui.SignUpMobileFragmentArgs
import app.auth.provider.SocialProvider
import app.core.mapping.UiResult
import model.User

internal class SettingsFragment: SettingsBaseFragment<SettingsBinding>() {
    private val tag = SettingsFragment::class.java.simpleName

    /**
     * Assigned in initGoogleSignInClient, which onViewCreated calls. The Google connect click
     * reads it, so it must not be touched before onViewCreated runs.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    private val userDetailsViewModel: UserDetailsViewModel by viewModels()

    internal val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private val socialLinkingViewModel: SocialLinkingViewModel by viewModels()

    private val themeViewModel: ThemeViewModel by viewModels()

    private val audioQualityViewModel: AudioQualityViewModel by viewModels()

    private val likedAndFollowedIdsViewModel: GetAllLikedAndFollowedIdsViewModel by viewModels()

    private val expireViewModel: ExpireViewModel by viewModels()

    private val notificationViewModel: NotificationViewModel by viewModels()

    /**
     * Stays empty until the WhatsApp-number flow emits a non-blank value. While it is blank,
     * openWhatsAppSupport falls back to the support_number string resource.
     */
    private var supportNumber = ""

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SettingsBinding = SettingsBinding.inflate(layoutInflater)

    /**
     * Result launchers are created as fields because the Activity Result API needs them registered
     * before the fragment is created. Every result from this launcher is passed on to
     * handleGoogleSignInActivityResult.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleGoogleSignInActivityResult(result)
    }

    private fun openTermsPage() {
        navigateSafely(
            findNavController(), SettingsNavigation.factory.actionToWebView(
                getString(CommonR.string.terms_and_conditions),
                "https://app.example/terms.html"
            )
        )
    }

    /**
     * Only a RESULT_OK result is parsed. A cancelled or failed sign-in activity is dropped without
     * any message. The returned intent is turned into a Task that handleGoogleSignInResult
     * unwraps.
     */
    private fun handleGoogleSignInActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    /**
     * Redraws the account section from the latest User, which may be null. Subscription and login
     * state are read from the view model, not from userDetails. For example, a null name shows the
     * guest label.
     */
    private fun onAccountStateChanged(userDetails: User?) {
        if (userDetailsViewModel.isUserSubscribed()) {
            hide(binding.tvAccountType)
            hide(binding.btnTryPro)
            binding.btnUnsubscribe.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.unsubscribe_button_background))
            binding.btnUnsubscribe.setTextColor(ContextCompat.getColor(requireContext(), CommonR.color.unsubscribe_button_text))
            binding.btnUnsubscribe.text = getString(CommonR.string.lbl_unsubscribe)
            binding.tvSubscriptionStatus.text = getString(CommonR.string.txt_subscribed)
        }
        else {
            show(binding.btnTryPro)
            binding.tvSubscriptionStatus.text = getString(CommonR.string.txt_not_subscribed)
            hide(binding.tvDataCharges)
        }

        val userName = userDetails?.name
        binding.tvUserName.text = if (userName.isNullOrBlank()) getString(CommonR.string.lbl_guest_user) else userName
        if (userDetailsViewModel.isUserLoggedIn().not()) {
            hide(binding.tvUserMobileOrEmail)
        }
        val email = userDetails?.email
        // The e-mail wins over the phone number. The number gets a "+" prefix only when it is
        // non-blank, and with neither the text is empty. Example: a blank e-mail and an msisdn of
        // "15551234" give "+15551234".
        val phoneAndEmail = if (!email.isNullOrBlank()) email else userDetails?.getMsisdn()?.takeIf { it.isNotBlank() }?.let { "+$it" } ?: ""
        binding.tvUserMobileOrEmail.text = phoneAndEmail
        val msisdn = userDetails?.getMsisdn()
        binding.tvMobileNumber.text = if(!msisdn.isNullOrBlank()) "+$msisdn" else getString(CommonR.string.txt_no_mobile_number)
        // With no mobile number the button shows no icon and the link label. With a number it
        // shows the linked icon and label and is disabled.
        if (msisdn.isNullOrBlank()) {
            binding.btnLinkMobileNumber.icon = null
            binding.btnLinkMobileNumber.text = getString(CommonR.string.lbl_link_mobile_number)
        }
        else {
            binding.btnLinkMobileNumber.setIconResource(R.drawable.ic_linked)
            binding.btnLinkMobileNumber.text = getString(CommonR.string.lbl_mobile_number_linked)
            binding.btnLinkMobileNumber.isEnabled = false
        }

        // The fallback text is used only when the e-mail is null; a blank e-mail is shown as empty
        // text.
        binding.tvEmail.text = userDetails?.email ?: getString(CommonR.string.txt_no_email)

        // With a linked e-mail the connect buttons go and only the provider used stays visible
        if (email.isNullOrBlank().not()) {
            hide(binding.btnFacebookConnect)
            hide(binding.btnGmailConnect)
            // The constant is the receiver, so a null login-via value simply fails to match. Case
            // is ignored, so "facebook" also matches. A value that matches neither branch leaves
            // both icons as they were.
            if ("FACEBOOK".equals(userDetails?.getLoginVia(), ignoreCase = true)) {
                binding.ivFacebook.setImageResource(R.drawable.ic_facebook)
                hide(binding.ivGmail)
            }
            else if ("GMAIL".equals(userDetails?.getLoginVia(), ignoreCase = true)) {
                binding.ivGmail.setImageResource(R.drawable.ic_gmail)
                hide(binding.ivFacebook)
            }
        }

        // Maps the stored quality key to its label. Any key outside the four listed ones shows the
        // same label as "auto".
        val audioQuality = audioQualityViewModel.getAudioQuality()
        binding.btnAudioQuality.text = getString(when(audioQuality) {
            "auto" -> CommonR.string.lbl_quality_auto
            "quality_320" -> CommonR.string.lbl_quality_320
            "quality_64" -> CommonR.string.lbl_quality_64
            "quality_128" -> CommonR.string.lbl_quality_128
            else -> CommonR.string.lbl_quality_auto
        })

        binding.tvAppVersion.text = "4.3.1"

        // The logout button appears only for a logged-in user and is hidden again whenever a later
        // emission reports a logged-out state.
        if (userDetailsViewModel.isUserLoggedIn())
            show(binding.btnLogout)
        else
            hide(binding.btnLogout)
    }

    /**
     * Subscribes each view-model flow with this fragment as the owner, passing every emission to
     * its handler. onViewCreated calls it once, before requesting user details, so the first
     * result has a collector ready.
     */
    private fun setObservers() {
        collectLatestLifeCycleFlow(
            this,
            userDetailsViewModel.userDetailsFlow,
            ::onAccountStateChanged
        )

        // Blank emissions are ignored, so a number received earlier is never overwritten by a
        // blank one.
        collectLatestLifeCycleFlow(this, userDetailsViewModel.observeWhatsAppNumber()) {
            if (it.isNotBlank()) {
                supportNumber = it
            }
        }

        // Any positive count finishes the host activity and starts it again with its own launch
        // intent. The intent is read before finish() is called.
        collectLatestLifeCycleFlow(this, userDetailsViewModel.notificationCountFlow) {
            if (it > 0) {
                val intent = requireActivity().intent
                requireActivity().finish()
                startActivity(intent)
            }
        }

        // Idle shows the progress bar, so here it marks a request in flight; every other result
        // hides it. The no-internet retry runs onUnsubscribeClick again, which asks for
        // confirmation again. After success the unsubscribe button is disabled.
        collectLatestLifeCycleFlow(this, subscriptionViewModel.unsubscribeEventsFlow) {
            when(it) {
                UiResult.Idle -> binding.progressBar.show()
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    showAlertSheetWithYesNo(it.errorMessage, getString(CommonR.string.txt_btn_ok), "") {}
                }
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { onUnsubscribeClick() }
                    binding.progressBar.hide()
                }
                is UiResult.Success<*> -> {
                    binding.progressBar.hide()
                    // The cast assumes the success payload is an ApiMessage; any other payload
                    // type throws a ClassCastException here.
                    val message = (it.data as ApiMessage).getMessage()
                    showAlertSheetWithYesNo(message, getString(CommonR.string.txt_btn_ok), "") {}
                    binding.btnUnsubscribe.isEnabled = false
                }
            }
        }

        // Uses the same progress pattern as the unsubscribe flow. The no-internet retry invokes
        // the action attached to the result, which linkToSocialApi supplies. Success(false) only
        // hides the bar. Success(true) shows the linked message and fetches user details again
        // once the alert's listener runs.
        collectLatestLifeCycleFlow(this, socialLinkingViewModel.statusFlow) {
            when(it) {
                UiResult.Idle -> binding.progressBar.show()
                is UiResult.Error -> {
                    binding.progressBar.hide()

                    showAlertSheetWithYesNo(it.errorMessage, getString(CommonR.string.txt_btn_ok), "") {}
                }
                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    showInternetErrorAlert { it.retry?.invoke() }
                }
                is UiResult.Success<Boolean> -> {
                    binding.progressBar.hide()
                    if (it.data) {
                        val message = getString(CommonR.string.txt_account_linked)
                        showAlertSheetWithYesNo(
                            message, getString(CommonR.string.txt_btn_ok),
                            ""
                        ) {
                            userDetailsViewModel.fetchUserDetails()
                        }
                    }
                }
            }
        }

        // Keeps the switch and its label in step with the stored setting. The switch saves on
        // click rather than on checked-change, so setting isChecked here does not write the value
        // back.
        collectLatestLifeCycleFlow(this, notificationViewModel.getNotificationEnabled()) {
            binding.switchNotifications.isChecked = it
            binding.tvNotificationStatus.text = getString(if (it) CommonR.string.txt_notifications_on else CommonR.string.txt_notifications_off)
        }
    }

    /**
     * Only a RESULT_OK return from the artist chooser triggers a refresh.
     */
    private val chooseArtistLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK)
            handleSubscriptionRefreshResult(result)
    }

    /**
     * The result's contents are not read. The refresh reloads the liked and followed ids and calls
     * expire on ExpireViewModel.
     */
    private fun handleSubscriptionRefreshResult(result: ActivityResult) {
        likedAndFollowedIdsViewModel.getAllLikedAndFollowedIds()
        expireViewModel.expire()
    }

    /**
     * The request lambda passes itself to the view model as its own retry action.
     */
    private fun linkToSocialApi(media: SocialProvider, mediaToken: String) {
        // The request hands itself to the view model as its own retry action
        var retryAction: (() -> Unit)? = null
        // retryAction is declared nullable first so that the lambda can refer to itself. It is
        // assigned before the lambda first runs, so the `!!` inside it finds a value. Each retry
        // repeats the call with the same provider and token.
        retryAction = {
            socialLinkingViewModel.linkToSocialMedia(media, mediaToken, retryAction!!)
        }
        retryAction()
    }

    /**
     * Asks for an ID token for the google_client_id audience, plus the e-mail. The ID token is
     * what later gets linked.
     */
    private fun initGoogleSignInClient() {
        val googleSignInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(CommonR.string.google_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), googleSignInOptions)
    }

    /**
     * getResult rethrows a failed sign-in as an ApiException, which is caught here so that nothing
     * is linked. On success the account's ID token is sent as the Gmail provider token.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
            linkToSocialApi(SocialProvider.Gmail.INSTANCE, account.idToken!!)
        } catch (e: ApiException) {
            // Sign-in failed, nothing to link
        }
    }

    /**
     * Each call creates a new CallbackManager. It starts the read-permission login for
     * public_profile and email, then registers the callback on the shared LoginManager instance.
     */
    private fun loginWithFacebook() {
        val fbCallbackManager = CallbackManager.Factory.create()

        val fbLoginManager = LoginManager
        fbLoginManager.getInstance().logInWithReadPermissions(this, fbCallbackManager, listOf("public_profile", "email"))

        fbLoginManager.getInstance()
            .registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The access token string from a successful login is what gets linked as the
                    // Facebook provider token.
                    linkToSocialApi(SocialProvider.Facebook.INSTANCE, result.accessToken.token)
                }

                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {
                    // An authorization error while a current access token exists logs out and
                    // starts the whole login again. Any other error shows its message, or a fixed
                    // fallback text when the message is null.
                    if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                        fbLoginManager.getInstance().logOut()
                        loginWithFacebook()
                    }
                    else {
                        val message = error.message ?: "Something went wrong"
                        showAlertSheetWithYesNo(message, getString(CommonR.string.txt_btn_ok), getString(CommonR.string.lbl_close)) {

                        }
                    }
                }
            })
    }

    /**
     * Order matters here. The sign-in client exists before any click can use it. The dark-mode
     * switch is set before listeners are registered, so its initial state does not fire
     * onThemeSwitchChanged and recreate the activity. User details are fetched only after the
     * observers are subscribed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGoogleSignInClient()
        // Once hide() finishes, the bar becomes GONE instead of INVISIBLE, so it takes no space in
        // the layout.
        binding.progressBar.setVisibilityAfterHide(View.GONE)
        binding.switchDarkMode.isChecked = themeViewModel.isDarkThemeEnabled()
        val isNotificationEnabled = notificationViewModel.isNotificationEnabled()
        binding.switchNotifications.isChecked = isNotificationEnabled
        binding.tvNotificationStatus.text = getString(if (isNotificationEnabled) CommonR.string.txt_notifications_on else CommonR.string.txt_notifications_off)
        setObservers()
        registerListeners()
        userDetailsViewModel.fetchUserDetails()
    }

    /**
     * Dark mode listens for checked changes, which fire on both user and programmatic changes.
     * Notifications listen for clicks, so only a real tap saves that setting.
     */
    private fun registerListeners() {
        with(binding) {
            btnTryPro.setOnClickListener(::onTryProClick)
            btnUnsubscribe.setOnClickListener { onUnsubscribeClick() }
            switchDarkMode.setOnCheckedChangeListener(::onThemeSwitchChanged)
            switchNotifications.setOnClickListener { onNotificationSwitchChanged() }
            btnEvreTo.setOnClickListener { onEvreToClick() }
            btnTermsAndConditions.setOnClickListener { openTermsPage() }
            btnPrivacyPolicy.setOnClickListener { openPrivacyPolicy() }
            btnRefundPolicy.setOnClickListener { openRefundPolicy() }
            btnWhatsAppSupport.setOnClickListener { openWhatsAppSupport() }
            btnFacebookConnect.setOnClickListener { onFacebookLoginClick() }
            btnGmailConnect.setOnClickListener { onGoogleLoginClick() }
            btnAudioQuality.setOnClickListener { onAudioQualityClick() }
            btnLogout.setOnClickListener { onLogoutClick() }
            btnLinkMobileNumber.setOnClickListener { onLinkMobileNumberClick() }
            btnAbout.setOnClickListener { openAboutPage() }
        }
    }

    private fun openPrivacyPolicy() {
        navigateSafely(
            findNavController(), SettingsNavigation.factory.actionToWebView(
                getString(CommonR.string.privacy_policy),
                "http://www.app.example/privacy.html"
            )
        )
    }

    private fun openRefundPolicy() {
        navigateSafely(
            findNavController(), SettingsNavigation.factory.actionToWebView(
                getString(CommonR.string.refund_policy),
                "https://app.example/refund.html"
            )
        )
    }

    /**
     * Logs the support event first. Then it opens the WhatsApp send link with the fetched or
     * fallback number. Any exception, such as no app handling the URI, is swallowed, so the tap
     * just does nothing.
     */
    private fun openWhatsAppSupport() {
        analyticsLogger.supportEvent()
        val number = supportNumber.ifBlank { getString(CommonR.string.support_number) }
        val uri = "https://api.whatsapp.com/send?phone=$number"
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            startActivity(intent)
        }
        catch (e: Exception) {
        }
    }

    /**
     * Facebook login runs only through the base fragment's performActionBasedOnLogin gate.
     */
    private fun onFacebookLoginClick() {
        performActionBasedOnLogin {
            loginWithFacebook()
        }
    }

    private fun onGoogleLoginClick() {
        performActionBasedOnLogin {
            // Signing out first clears the previously chosen Google account, so the sign-in intent
            // asks the user to pick one again.
            googleSignInClient.signOut()
            val signInIntent: Intent = googleSignInClient.signInIntent
            signInLauncher.launch(signInIntent)
        }
    }

    /**
     * The audio-quality screen opens only through the subscription gate, with isFree set to false.
     */
    private fun onAudioQualityClick() {
        performActionBasedOnSubscription(isFree = false) {
            val action = SettingsNavigation.factory.actionSecond()
            navigateSafely(findNavController(), action)
        }
    }

    private fun onLogoutClick() {
        val message = getString(CommonR.string.txt_logout_confirmation)
        val buttonText = getString(CommonR.string.lbl_logout)
        // Logout runs only when the listener reports the positive button.
        showAlertSheetWithYesNo(message = message, okBtnText = buttonText, listener = {
            if (it) {
                userDetailsViewModel.logoutUser()
            }
        })
    }

    private fun onLinkMobileNumberClick() {
        performActionBasedOnLogin {
            val action = SettingsNavigation.factory.actionThird()
            // The sign-up arguments are merged into the action's existing argument bundle before
            // navigating.
            action.arguments.putAll(SignUpMobileFragmentArgs(true, false).toBundle())
            navigateSafely(findNavController(), action)
        }
    }

    private fun openAboutPage() {
        performActionBasedOnLogin {
            val action = SettingsNavigation.factory.actionFirst()
            navigateSafely(findNavController(), action)
        }
    }

    /**
     * The gate's block is empty, so whatever a tap shows comes from
     * performActionBasedOnSubscription alone.
     */
    private fun onTryProClick(view: View) {
        performActionBasedOnSubscription(isFree = false) {}
    }

    private fun onUnsubscribeClick() {
        performActionBasedOnSubscription(isFree = false) {
            // With a default package the user only sees the Play Store unsubscribe message.
            // Otherwise they must confirm, and the outcome arrives later through
            // unsubscribeEventsFlow.
            val hasDefaultPackage = subscriptionViewModel.hasDefaultPackage()
            if (hasDefaultPackage) {
                showAlertSheetWithYesNo(
                    getString(CommonR.string.txt_unsubscribe_play_store),
                    getString(CommonR.string.txt_btn_ok),
                    ""
                ) {}
            } else {
                val message = getString(CommonR.string.txt_unsubscribe_confirm)
                val positiveButton = getString(CommonR.string.lbl_unsubscribe)
                val negativeButton = getString(CommonR.string.lbl_cancel)
                showAlertSheetWithYesNo(
                    message, positiveButton, negativeButton
                ) {
                    if (it) subscriptionViewModel.unsubscribeUser()
                }
            }
        }
    }

    /**
     * Applies the night mode app-wide and stores the choice. It then recreates the activity so the
     * new theme takes effect. On recreation, onViewCreated reads the stored value back into the
     * switch.
     */
    private fun onThemeSwitchChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            themeViewModel.setDarkModeEnabled(true)
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            themeViewModel.setDarkModeEnabled(false)
        }
        activity?.recreate()
    }

    private fun onNotificationSwitchChanged() {
        // Runs after the tap has toggled the switch, so the new checked state is saved. The
        // notification flow then updates the label.
        notificationViewModel.saveNotificationEnabled(binding.switchNotifications.isChecked)
    }

    private fun onEvreToClick() {
        performActionBasedOnLogin {
            val intent = Intent(context, ChooseArtistActivity::class.java)
            // The extra is set to true before launching, and the chooser's result returns through
            // chooseArtistLauncher.
            intent.putExtra("isReselection", true)
            chooseArtistLauncher.launch(intent)
        }
    }
}
