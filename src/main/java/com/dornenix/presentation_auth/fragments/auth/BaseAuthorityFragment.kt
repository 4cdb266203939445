/*
 * Gates fragment actions behind the login and subscription checks of a fragment-scoped
 * UserDetailsViewModel. Allowed actions run at once. Otherwise a login sheet opens AuthActivity,
 * or a subscribe sheet calls onUpdate on the host context captured in onAttach.
 */
package com.dornenix.presentation_auth.fragments.auth

import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.callback.ArtistUpdateListener
import com.raltevia.presentation_common.base.BaseFragment
import com.dornenix.presentation_auth.activity.AuthActivity
import com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel

abstract class BaseAuthorityFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var subscribeInterface: ArtistUpdateListener

    private val viewModel: UserDetailsViewModel by viewModels()

    fun isLoggedIn(): Boolean {
        // Returns the login state from the view model.
        return viewModel.isUserLoggedIn()
    }

    /**
     * Decides what to do based on the login status.
     *
     * @param action Lambda function to perform when the user is logged in.
     */
    fun performActionBasedOnLogin(action: (() -> Unit)? = null) {
        // With a null action, a logged-in user gets no effect, but a logged-out user still sees
        // the login sheet.
        if (viewModel.isUserLoggedIn()) {
            // User is logged in
            action?.invoke()
        } else {
            // User is not logged in
            showLoginSheet {
                // Open the login screen
                val intent = Intent(context, AuthActivity::class.java)
                activityLauncher.launch(intent)
            }
        }
    }

    fun performActionBasedOnSubscription(
        isFree: Boolean,
        performAction: () -> Unit
    ) {
        // Free content skips the view model, so no sheet appears whatever the login state.
        if (isFree) {
            performAction()
            return
        }

        // Only Subscribed runs performAction. The other two states show a sheet instead.
        when (viewModel.resolveAccessState()) {

            UserDetailsViewModel.AccessState.NotSubscribed ->
                showSubscribeSheet {
                    subscribeInterface.onUpdate()
                }

            UserDetailsViewModel.AccessState.LoggedOut ->
                showLoginSheet {
                    val intent = Intent(context, AuthActivity::class.java)
                    activityLauncher.launch(intent)
                }

            UserDetailsViewModel.AccessState.Subscribed ->
                performAction()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails here at attach time, not later
            // when the subscribe sheet's callback runs.
            subscribeInterface = context as ArtistUpdateListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() +
                    " must implement " + ArtistUpdateListener::class.java.name)
        }
    }
}
