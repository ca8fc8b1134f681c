/*
 * Shows a text message by passing the item's content and the holder's TextView to
 * TextUtils.bindTextView.
 */
package com.renleria.tntclub.ui.custom_dialog.view_holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.ui.custom_dialog.MessageItem;
import com.renleria.tntclub.utils.TextUtils;

public class CustomDialogTextViewHolder extends BaseViewHolder {

    @BindView(R.id.message_text_view)
    TextView messageTextView;

    public CustomDialogTextViewHolder(ViewGroup parent) {
        super(parent, R.layout.custom_dialog_text_view_holder);
    }

    @Override
    public void bind(Object item) {
        // Any item that is not a MessageItem throws ClassCastException here.
        MessageItem mesItem = (MessageItem) item;
        super.bind(item);

        TextUtils.bindTextView(mesItem.getContent(), messageTextView);
    }
}
