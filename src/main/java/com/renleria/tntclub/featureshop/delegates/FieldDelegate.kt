/*
 * Renders an editable text field row in a delegate-based list. The holder fills the field from a
 * FieldViewModel, writes each edit back into that same model, and shows an error text and a status
 * icon from the model's validation result. A focus request from the model is used up the first
 * time the field gains focus, and the cursor then moves to the end of the text. The text listener
 * attached in bind is removed in unbind, so each bind is expected to be followed by an unbind.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.addTextChangedListener
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import kotlinx.android.synthetic.main.item_field.view.*

class FieldDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): FieldVH {
        return FieldVH(parent)
    }

    inner class FieldVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_field) {

        /**
         * Kept so the focus listener, which is set only once in init, reads whichever model is
         * bound when focus arrives.
         */
        private var item: FieldViewModel? = null

        /**
         * Starts as a no-op so that calling unbind before any bind does nothing.
         */
        private var removeListener: () -> Unit = { }

        init {
            itemView.tvItemField.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && item?.isFocusRequired == true) {
                    // Clearing the flag makes the cursor jump happen once per focus request, not
                    // on every later focus gain.
                    item?.isFocusRequired = false
                    (v as? AutoCompleteTextView)?.setSelection(v.text.length)
                }
            }
        }

        override fun bind(item: PostType) {
            item as FieldViewModel
            this.item = item

            itemView.apply {
                if (item.isFocusRequired) {
                    tvItemField.requestFocus()
                }

                // A literal "null" value is treated as empty
                if (!item.value.isBlank() && item.value != "null") {
                    tvItemField.setText(item.value)

                    // Any exception from the validation function is swallowed here during bind,
                    // but not in the text listener below.
                    runCatching { doValidate(itemView, item) }
                } else {
                    tvItemField.setText("")
                    ivItemFieldStatusIcon.visibility = View.GONE
                    tilItemFieldRoot.error = null
                }

                tvItemField.hint = item.hint

                // The listener is attached after the setText calls above, so filling the field
                // during bind does not write back into the model or validate a second time.
                removeListener = tvItemField.addTextChangedListener {
                    // A null editor text is stored as an empty string.
                    item.value = tvItemField.text?.toString() ?: ""

                    doValidate(itemView, item)
                }
            }


        }

        /**
         * A blank value hides the icon and the error whatever the validator returns. Otherwise the
         * icon is shown, and for example a validator returning "Too short" for "ab" sets that
         * error text and the error drawable, while an empty result shows the correct drawable and
         * clears the error.
         */
        private fun doValidate(root: View, item: FieldViewModel) {
            val errorText = item.validationErrorText

            if (item.value.isBlank()) {
                root.ivItemFieldStatusIcon.visibility = View.GONE
                root.tilItemFieldRoot.error = null
            } else {
                root.ivItemFieldStatusIcon.visibility = View.VISIBLE

                if (errorText.isNotBlank()) {
                    root.tilItemFieldRoot.error = errorText
                    root.ivItemFieldStatusIcon.setImageResource(R.drawable.ic_field_error)
                } else {
                    root.ivItemFieldStatusIcon.setImageResource(R.drawable.ic_field_correct)
                    root.tilItemFieldRoot.error = null
                }
            }
        }

        override fun unbind() {
            removeListener()
        }
    }

}
