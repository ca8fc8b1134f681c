/*
 * Binds the header stub row's title and description text views by id when the holder is created,
 * and clears them on unbind.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class LiveStreamListHeaderVideoStubViewHolder_ViewBinding implements Unbinder {
  private LiveStreamListHeaderVideoStubViewHolder target;

  public LiveStreamListHeaderVideoStubViewHolder_ViewBinding(LiveStreamListHeaderVideoStubViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the row lacks the id or the view is not a TextView, and
    // names the field in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveStreamListHeaderVideoStubViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind throws, and nulling the fields lets the
    // holder drop the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
