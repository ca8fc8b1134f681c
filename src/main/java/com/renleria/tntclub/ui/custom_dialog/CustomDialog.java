/*
 * Dialog that shows an optional title, a vertical list of message items (text or image) and up to
 * two buttons. The constructor uses messageRecyclerView right after super(context) returns, so the
 * bound views must already be set by then. The setMessage overloads replace what the adapter
 * holds. Each button setter reveals its button, and a click dismisses the dialog before the
 * caller's listener runs.
 */
package com.renleria.tntclub.ui.custom_dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renleria.tntclub.base.ui.legacy.BaseDialog;
import com.renleria.tntclub.utils.ViewUtils;

import java.util.ArrayList;

import tech.galvatix.player.R;

public class CustomDialog extends BaseDialog {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.message_recycler_view)
    RecyclerView messageRecyclerView;

    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    @BindView(R.id.positive_btn)
    TextView positiveBtn;

    @BindView(R.id.negative_btn)
    TextView negativeBtn;

    /**
     * Field initializers run after super() returns but before the rest of the constructor body, so
     * adapter is non-null when the constructor attaches it.
     */
    private CustomDialogAdapter adapter = new CustomDialogAdapter();

    public CustomDialog(Context context) {
        super(context);

        messageRecyclerView.setAdapter(adapter);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical spacing for every item except the first and the last one
        messageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed in pixels once, when the decoration is created.
            private int offset = ViewUtils.dpToPx(4);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int itemPosition = parent.getChildAdapterPosition(view);
                // With 3 items only position 1 gets spacing, and with 1 or 2 items none does.
                if (itemPosition != 0 && itemPosition != adapter.getItemCount() - 1) {
                    // Setting both sides puts 8dp between two neighbouring middle items but only
                    // 4dp between a middle item and the first or last one.
                    outRect.bottom = outRect.top = offset;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_dialog;
    }

    @Override
    public void setTitle(@StringRes int title) {
        // Resolves the string and delegates, so the blank-title check below applies to resource
        // titles too.
        setTitle(getContext().getResources().getString(title));
    }

    public void setMessage(@StringRes int message) {
        setMessage(getContext().getResources().getString(message));
    }

    /**
     * Replaces every current item with one text item.
     */
    public void setMessage(String message) {
        adapter.setMessage(message);
    }

    /**
     * Calling this again replaces the earlier click handler, and a null listener just dismisses.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
        negativeBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
        positiveBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setTitle(String title) {
        // A null, empty or whitespace-only title leaves the title view as it was, so a title set
        // earlier stays shown.
        if (title != null && !title.trim().isEmpty()) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
    }

    public void setMessage(ArrayList<MessageItem> messageItems) {
        adapter.setMessageItems(messageItems);
    }
}
