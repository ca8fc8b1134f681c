/*
 * Hosts the Eltebex support chat inside this fragment's root view. Once the view model publishes a
 * chat configuration, a chat screen fills the root container, and tapping a file swaps in a file
 * viewer on the child back stack. Back presses first unwind that stack, then defer to the hosted
 * Eltebex screen. While the view exists the window draws edge to edge and pads the root above the
 * keyboard. Tearing the view down removes that inset listener and hides the keyboard.
 */
package com.renleria.tntclub.featuresupport

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit

import by.kirich1409.viewbindingdelegate.viewBinding

import com.renleria.tntclub.base.view.BaseFragment
import com.renleria.tntclub.base.view.di
import com.renleria.tntclub.base.view.InjectedViewModelProviderFactory
import com.renleria.tntclub.featuresupport.databinding.FragmentSupportBinding

import ru.eltebex.chat_gui.IEltebexOnFileClickListener
import ru.eltebex.chat_gui.chat.EltebexChatScreen
import ru.eltebex.chat_gui.showfile.EltebexShowFileScreen
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.common_gui.EltebexFragment
import ru.eltebex.common_gui.EltebexResourceManager

import toothpick.ktp.delegate.inject
import toothpick.smoothie.viewmodel.ViewModelUtil

class SupportFragment : BaseFragment(R.layout.fragment_support), IEltebexOnFileClickListener {

    /**
     * Style overrides are registered when the fragment is constructed, before any Eltebex screen
     * is created here.
     */
    init {
        listOf(
            R.style.Eltebex_Chat_Message_Text to R.style.Eltebex_Chat_Message_Text_Custom,
            R.style.Eltebex_Chat_Screen_Messages_Page to R.style.Eltebex_Chat_Screen_Messages_Page_Custom,
            R.style.Eltebex_Chat_Screen to R.style.Eltebex_Chat_Screen_Custom,
            R.style.Eltebex_Chat_Message_Text_Button to R.style.Eltebex_Chat_Message_Text_Button_Custom,
            R.style.Eltebex_Chat_Show_File to R.style.Eltebex_Chat_Show_File_Custom,
        ).forEach {
            // Each pair maps a library style to the app's custom replacement.
            EltebexResourceManager.replaceResourceId(it.first, it.second)
        }
    }

    private val vm: SupportViewModel by inject<SupportViewModelImpl>()

    private val binding: FragmentSupportBinding by viewBinding(FragmentSupportBinding::bind)
    /**
     * The container is the root view itself, and its id is read lazily, so the binding is first
     * touched only when a screen is placed.
     */
    private val containerId by lazy { binding.root.id }

    private fun setChatFragment(eltebexChatConfiguration: EltebexChatConfiguration) {
        val chatScreen = EltebexChatScreen().apply {
            arguments = Bundle().apply {
                putParcelable("chatConfigurationKey", eltebexChatConfiguration)
                putStringArray("rejectedFileExtensionsKey", arrayOf())
                putString("messagesDateFormatKey", null)
                putString("messageTimeFormatKey", null)
                putBoolean("adaptiveTextMessageTimePaddingKey", false)
                putBoolean("groupAgentMessages", true)
            }
        }
        // Replaced without a back stack entry, so each new configuration swaps the chat screen
        // instead of stacking copies.
        childFragmentManager.commit {
            replace(containerId, chatScreen)
        }
    }

    override fun onBackPressed(): Boolean {
        // A file viewer opened by onFileClick sits on this back stack, and popping it brings the
        // chat back.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }

        val eltebexFragment = childFragmentManager.findFragmentById(containerId)
        // Returns false when no Eltebex screen is hosted, leaving the back press to the caller.
        return eltebexFragment is EltebexFragment && eltebexFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        di {
            // Installed before super.onCreate runs.
            ViewModelUtil.installViewModelBinding(
                this,
                this@SupportFragment,
                SupportViewModelImpl::class.java,
                InjectedViewModelProviderFactory(this)
            )
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.let {
            // Removes the listener set in onViewReady, whose lambda refers to this view's binding.
            ViewCompat.setOnApplyWindowInsetsListener(it, null)

            val imm =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        super.onDestroyView()
    }

    override fun onFileClick(eltebexFile: EltebexFile) {
        val showFileScreen = EltebexShowFileScreen().apply {
            arguments = Bundle().apply {
                putParcelable("fileKey", eltebexFile)
            }
        }
        childFragmentManager.commit {
            replace(containerId, showFileScreen)
            // The back stack entry is what lets onBackPressed return from the file viewer to the
            // chat.
            addToBackStack(EltebexShowFileScreen::class.java.name)
        }
    }

    override fun onViewReady() {
        // Every emission rebuilds the chat screen with the new configuration.
        vm.getConfig().observe(viewLifecycleOwner) { eltebexChatConfiguration ->
            setChatFragment(eltebexChatConfiguration)
        }

        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Edge to edge, the root receives raw insets. For example, a keyboard inset of 900 and
            // a navigation bar of 120 give a bottom padding of 780, and a closed keyboard (inset
            // 0) sets it back to 0.
            WindowCompat.setDecorFitsSystemWindows(this, false)

            // Lift the content above the keyboard, minus the navigation bar already accounted for
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                binding.root.setPadding(
                    0,
                    0,
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom.takeIf { it > 0 }
                        ?.minus(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom) ?: 0
                )

                // The insets are returned unconsumed, so other views still receive them.
                insets
            }
        }
    }
}
