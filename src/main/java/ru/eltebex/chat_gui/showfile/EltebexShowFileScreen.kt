/*
 * Shows one chat file from the arguments: its name with the size in kilobytes, a Glide preview
 * when the file is an image, and a button that hands the file's url to whatever app handles
 * ACTION_VIEW.
 */
package ru.eltebex.chat_gui.showfile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.common_gui.EltebexFragment
import ru.eltebex.common_gui.EltebexResourceManager

/** A file of the chat (argument "fileKey"): its name and size, an image's preview, and "open". */
class EltebexShowFileScreen : EltebexFragment() {

    /**
     * Read from the arguments on every access and throws when "fileKey" is absent, so callers
     * should read it once, as onViewCreated does.
     */
    val file: EltebexFile
        get() = requireArguments().getParcelable("fileKey")
            ?: throw IllegalArgumentException("fileKey is required")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themed = ContextThemeWrapper(requireContext(), EltebexResourceManager.getResourceId(R.style.Eltebex_Chat_Show_File))
        return inflater.cloneInContext(themed).inflate(R.layout.eltebex_show_file_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val file = file
        view.findViewById<TextView>(R.id.eltebexFileName).text =
            getString(R.string.eltebex_file_name_size, file.name, (file.size + 1023) / 1024)
        val preview = view.findViewById<ImageView>(R.id.eltebexFilePreview)
        if (file.isImage) {
            Glide.with(this).load(file.url).into(preview)
        } else {
            // A file that is not an image hides the preview instead of loading its url into it.
            preview.visibility = View.GONE
        }
        view.findViewById<Button>(R.id.eltebexFileOpen).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(file.url)))
        }
    }
}
