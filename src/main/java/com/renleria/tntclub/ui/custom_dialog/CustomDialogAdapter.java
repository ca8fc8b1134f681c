/*
 * Feeds the dialog's MessageItem list to a RecyclerView. Items of type 1 get an image holder and
 * items of any other type get a text holder, and each holder is bound to its item.
 */
package com.renleria.tntclub.ui.custom_dialog;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.ui.custom_dialog.view_holder.CustomDialogImageViewHolder;
import com.renleria.tntclub.ui.custom_dialog.view_holder.CustomDialogTextViewHolder;

import java.util.ArrayList;

public final class CustomDialogAdapter extends BaseAdapter
{

    /**
     * Starts empty, so the item count is 0 until a setter runs.
     */
    private ArrayList<MessageItem> messageItems = new ArrayList<>();


    @Override
    public int getItemViewType(int position) {
        // Any type other than 1 maps to view type 0, e.g. type 5 gives 0 and so a text holder.
        switch (messageItems.get(position).getType()) {
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return messageItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(messageItems.get(position));
    }

    /**
     * Clears the list in place and adds one item of type 0, which is shown as text.
     */
    public void setMessage(String msg) {
        this.messageItems.clear();
        this.messageItems.add(new MessageItem(msg, 0));
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and a null list would make getItemCount
     * throw.
     */
    public void setMessageItems(ArrayList<MessageItem> messageItems) {
        this.messageItems = messageItems;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 and any unknown type share the text holder.
        switch (viewType) {
            case 0:
            default:
                return new CustomDialogTextViewHolder(parent);
            case 1:
                return new CustomDialogImageViewHolder(parent);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(messageItems.get(position));
    }
}
