/*
 * Lets the user edit their profile name. It loads the user details through the view model, shows
 * the stored name in a text field, and enables submit only when the trimmed input is non-blank and
 * differs from that name. Submitting sends the trimmed text to the view model. The fragment then
 * reacts to the change-name result flow by toggling the progress indicator, the submit button and
 * alert sheets. currentName is shared between the details observer and the text watcher, so the
 * comparison uses the last loaded name, and a successful save navigates back once OK is tapped.
 */
package com.dornenix.presentation_settings.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.fragments.EditProfileBaseFragment
import app.ui.binding.FormScreenBinding
import com.raltevia.presentation_common.applyCharacterFilter
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel
import app.core.mapping.UiResult

class EditProfileFragment : EditProfileBaseFragment<FormScreenBinding>() {
    /**
     * Last name received from userDetailsFlow. It stays empty until details arrive, so before then
     * any non-blank input enables submit.
     */
    private var currentName: String = ""

    private val viewModel: UserDetailsViewModel by viewModels()

    private fun registerListeners() {
        binding.inputField.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Both sides are trimmed, so with currentName "Ann" the input " Ann " keeps
                    // submit disabled while "Anna" enables it.
                    binding.submitButton.isEnabled = !s.isNullOrBlank() &&
                        s.toString().trim() != currentName.trim()
                }
            })
            applyCharacterFilter()
        }

        binding.submitButton.setOnClickListener {
            // Declared as a nullable var first so the lambda below can refer to itself; it is
            // assigned before it is invoked, so the !! inside does not fail.
            var saveName: (() -> Unit)? = null
            // The save action is handed to the view model as its own retry callback
            saveName = {
                viewModel.changeUserName(binding.inputField.text.toString().trim(), saveName!!)
            }
            saveName()
        }
    }


    private fun showName() {
        binding.inputField.setText(currentName)
    }

    private fun setObservers() {
        collectLatestLifeCycleFlow(viewModel.userDetailsFlow) {
            // Null details become an empty name.
            currentName = it?.name.orEmpty()
            // Once the watcher is registered, setText runs it, and because the text now equals
            // currentName the submit button is disabled.
            showName()
        }

        collectLatestLifeCycleFlow(viewModel.changeNameState) { result ->
            when (result) {
                // In this state the button is disabled and hidden while the progress indicator
                // shows.
                UiResult.Idle -> {
                    binding.submitButton.isEnabled = false
                    binding.progressIndicator.show()
                    hide(binding.submitButton)
                }

                is UiResult.Error -> {
                    binding.submitButton.isEnabled = true
                    showAlertSheetWithYesNo(
                        message = result.errorMessage,
                        okBtnText = getString(com.raltevia.presentation_common.R.string.txt_btn_ok),
                        cancelBtnText = "",
                        listener = {}
                    )
                    binding.progressIndicator.hide()
                    show(binding.submitButton)
                }

                is UiResult.NoInternetError -> {
                    binding.submitButton.isEnabled = true
                    binding.progressIndicator.hide()
                    show(binding.submitButton)
                    // Retry invokes the result's retry callback, which may be null; in that case
                    // nothing runs.
                    showInternetErrorAlert { result.retry?.invoke() }
                }

                is UiResult.Success -> {
                    // Submit stays disabled after success, and OK on the sheet pops this screen.
                    binding.submitButton.isEnabled = false
                    binding.progressIndicator.hide()
                    show(binding.submitButton)

                    showAlertSheetWithYesNo(
                        message = result.data,
                        okBtnText = getString(com.raltevia.presentation_common.R.string.txt_btn_ok),
                        cancelBtnText = "",
                        listener = {
                            this@EditProfileFragment.findNavController().navigateUp()
                        }
                    )
                }
            }
        }
    }

    private fun loadProfile() {
        viewModel.fetchUserDetails()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        loadProfile()
        registerListeners()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FormScreenBinding.inflate(layoutInflater)


}
